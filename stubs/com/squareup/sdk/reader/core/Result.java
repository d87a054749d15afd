// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.core;

/** Either a success value or an error. */
public final class Result<S, E> {

    private final boolean success;
    private final S successValue;
    private final E error;

    private Result(boolean success, S successValue, E error) {
        this.success = success;
        this.successValue = successValue;
        this.error = error;
    }

    public static <S, E> Result<S, E> success(S successValue) {
        return new Result<>(true, successValue, null);
    }

    public static <S, E> Result<S, E> error(E error) {
        return new Result<>(false, null, error);
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isError() {
        return !success;
    }

    public S getSuccessValue() {
        if (!success) {
            throw new IllegalStateException("Error result has no success value: " + error);
        }
        return successValue;
    }

    public E getError() {
        if (success) {
            throw new IllegalStateException("Success result has no error");
        }
        return error;
    }

    @Override
    public String toString() {
        return success ? "Result{success=" + successValue + "}" : "Result{error=" + error + "}";
    }
}
