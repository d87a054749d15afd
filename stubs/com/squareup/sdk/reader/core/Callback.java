// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.core;

/** Receives a result of the SDK, on the main thread. */
public interface Callback<T> {
    void onResult(T result);
}
