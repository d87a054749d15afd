package com.lorroza.android.analytics.util;

import io.reactivex.disposables.Disposable;

/**
 * Static helpers for ending subscriptions.
 */
public class DisposableUtils {

    /** Not meant to be instantiated. */
    private DisposableUtils() {}

    /**
     * Disposes the subscription unless it is null or already disposed.
     */
    public static void safelyDispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
