/*
 * Checked exception with only a message or message and cause; the parser returns it when a body
 * can't be read or decoded.
 */
package com.fenrozo.mikroscope.cloud.exception;

public class UnknownApiException extends Exception {

    public UnknownApiException(String detailMessage){
        super(detailMessage);
    }


    public UnknownApiException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
