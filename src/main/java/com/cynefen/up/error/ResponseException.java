/*
 * Unchecked exception type that adds no state; each of its four constructors forwards the optional
 * message and cause to RuntimeException.
 */
package com.cynefen.up.error;

public final class ResponseException extends RuntimeException {
    public ResponseException() {
    }

    public ResponseException(String detailMessage) {
        super(detailMessage);
    }

    public ResponseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ResponseException(Throwable throwable) {
        super(throwable);
    }
}
