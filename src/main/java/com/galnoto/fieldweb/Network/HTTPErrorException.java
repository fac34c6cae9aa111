package com.galnoto.fieldweb.Network;

/**
 * An HTTP failure with the status code that caused it.
 */
public class HTTPErrorException extends RuntimeException {

    private final int statusCode;

    public HTTPErrorException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
