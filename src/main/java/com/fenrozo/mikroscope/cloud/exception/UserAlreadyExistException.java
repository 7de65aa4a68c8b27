/*
 * Checked exception for a user that already exists, with an optional string code; the parser
 * builds it with code 422.
 */
package com.fenrozo.mikroscope.cloud.exception;

public class UserAlreadyExistException extends Exception {

    String code = "";

    public UserAlreadyExistException(String detailMessage){
        super(detailMessage);
        this.code = "";
    }

    public UserAlreadyExistException(String code, String detailMessage){
        super(detailMessage);
        this.code = code;
    }

    /**
     * Leaves code at its empty-string initializer.
     */
    public UserAlreadyExistException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
