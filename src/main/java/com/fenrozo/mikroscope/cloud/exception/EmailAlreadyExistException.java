/*
 * Checked exception for an email that is already registered, with an optional string code; the
 * parser builds it with code 422.
 */
package com.fenrozo.mikroscope.cloud.exception;

public class EmailAlreadyExistException extends Exception {

    String code = "";

    public EmailAlreadyExistException(String detailMessage){
        super(detailMessage);
        this.code = "";
    }

    public EmailAlreadyExistException(String code, String detailMessage){
        super(detailMessage);
        this.code = code;
    }

    /**
     * Leaves code at its empty-string initializer.
     */
    public EmailAlreadyExistException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
