/*
 * Checked exception with no fields of its own, created from a message, a cause, or a message with
 * its cause.
 */
package com.fenrozo.mikroscope.cloud.exception;

public class NotExpectedEntityException extends Exception {

    public NotExpectedEntityException(String detailMessage) {
        super(detailMessage);
    }

    public NotExpectedEntityException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NotExpectedEntityException(Throwable throwable) {
        super(throwable);
    }
}
