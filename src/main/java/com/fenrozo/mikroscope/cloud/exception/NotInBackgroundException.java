/*
 * Checked exception with no fields of its own, built from a message, a cause, or both.
 */
package com.fenrozo.mikroscope.cloud.exception;

public class NotInBackgroundException extends Exception {

    public NotInBackgroundException(String detailMessage) {
        super(detailMessage);
    }

    public NotInBackgroundException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NotInBackgroundException(Throwable throwable) {
        super(throwable);
    }
}
