package com.lorroza.android.squarespaceapi;

/**
 * The server refused the request's credentials (HTTP 401): the user has to log in again.
 */
public class SquarespaceAuthException extends Exception {

    private final int statusCode;

    public SquarespaceAuthException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
