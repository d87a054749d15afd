package com.lorroza.android.squarespaceapi;

/**
 * The user is signed in but lacks the permission the request needs (HTTP 403).
 */
public class ApiPermissionException extends RuntimeException {

    private final int statusCode;

    public ApiPermissionException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
