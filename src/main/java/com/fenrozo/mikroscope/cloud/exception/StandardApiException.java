/*
 * Checked exception with a message and optional string code; the parser fills both from a decoded
 * APIError.
 */
package com.fenrozo.mikroscope.cloud.exception;

public class StandardApiException extends Exception {

    String code = "";

	public StandardApiException(String detailMessage){
        super(detailMessage);
        this.code = "";
    }

    public StandardApiException(String code, String detailMessage){
        super(detailMessage);
        this.code = code;
    }

    /**
     * Leaves code as the empty string.
     */
    public StandardApiException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
