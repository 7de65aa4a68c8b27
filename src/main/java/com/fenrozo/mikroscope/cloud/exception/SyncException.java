package com.fenrozo.mikroscope.cloud.exception;

public class SyncException extends Exception {

	private Exception innerException;

	/**
     * Constructs a new {@code Exception} that includes the specified detail
     * message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public SyncException(String detailMessage) {
        super(detailMessage);
    }

    public SyncException(String detailMessage, Exception innerException) {
        super(detailMessage, innerException);
        this.innerException = innerException;
    }


    public SyncException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Only the (message, Exception) constructor sets this. The other constructors leave it null,
     * even though the Throwable constructor still sets the cause.
     */
    public Exception getInnerException() {
        return innerException;
    }

}
