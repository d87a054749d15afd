// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.core;

/** An error code with a message for it. */
public final class ResultError<C> {

    private final C code;
    private final String message;

    public ResultError(C code, String message) {
        this.code = code;
        this.message = message;
    }

    public C getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ResultError{code=" + code + ", message=" + message + "}";
    }
}
