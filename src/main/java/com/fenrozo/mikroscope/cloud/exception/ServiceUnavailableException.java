/*
 * Checked exception for an unavailable service, with an optional string code; the parser builds it
 * with code 503.
 */
package com.fenrozo.mikroscope.cloud.exception;

public class ServiceUnavailableException extends Exception {

    String code = "";

    public ServiceUnavailableException(String detailMessage){
        super(detailMessage);
        this.code = "";
    }

    public ServiceUnavailableException(String code, String detailMessage){
        super(detailMessage);
        this.code = code;
    }

    /**
     * Leaves code at its empty-string initializer.
     */
    public ServiceUnavailableException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
