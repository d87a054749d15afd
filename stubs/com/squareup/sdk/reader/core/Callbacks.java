// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.core;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The callbacks registered for one kind of result; results reach them later on the main thread. */
public final class Callbacks<T> {

    private final List<Callback<T>> callbacks = new CopyOnWriteArrayList<>();

    public CallbackReference add(Callback<T> callback) {
        callbacks.add(callback);
        return () -> callbacks.remove(callback);
    }

    public void post(T result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Callback<T> callback : callbacks) {
                callback.onResult(result);
            }
        });
    }
}
