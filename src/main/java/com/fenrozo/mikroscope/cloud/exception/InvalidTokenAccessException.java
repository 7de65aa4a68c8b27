/*
 * Checked exception for a rejected access token, with an optional string code; the parser builds
 * it with code 401.
 */
package com.fenrozo.mikroscope.cloud.exception;

public class InvalidTokenAccessException extends Exception {

    String code = "";

    public InvalidTokenAccessException(String detailMessage){
        super(detailMessage);
        this.code = "";
    }

    public InvalidTokenAccessException(String code, String detailMessage){
        super(detailMessage);
        this.code = code;
    }

    /**
     * Leaves code at its empty-string initializer.
     */
    public InvalidTokenAccessException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
