/*
 * Unchecked exception type that adds no state; each of its four constructors passes the message
 * and cause straight to RuntimeException.
 */
package com.cynefen.up.error;

public final class RequestException extends RuntimeException {
    public RequestException() {
    }

    public RequestException(String detailMessage) {
        super(detailMessage);
    }

    public RequestException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public RequestException(Throwable throwable) {
        super(throwable);
    }
}
