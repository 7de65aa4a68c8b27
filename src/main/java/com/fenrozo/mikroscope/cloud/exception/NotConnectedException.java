/*
 * Checked exception with no fields of its own, built from a message, a cause, or both.
 */
package com.fenrozo.mikroscope.cloud.exception;

public class NotConnectedException extends Exception {

    public NotConnectedException(String detailMessage) {
        super(detailMessage);
    }

    public NotConnectedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NotConnectedException(Throwable throwable) {
        super(throwable);
    }
}
