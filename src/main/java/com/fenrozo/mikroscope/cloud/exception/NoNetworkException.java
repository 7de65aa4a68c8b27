/*
 * Checked exception with no state beyond message and cause, built from either or both.
 */
package com.fenrozo.mikroscope.cloud.exception;

public class NoNetworkException extends Exception {

    public NoNetworkException(String detailMessage) {
        super(detailMessage);
    }

    public NoNetworkException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NoNetworkException(Throwable throwable) {
        super(throwable);
    }
}
