/*
 * Wraps blocking Callable work in RxJava 2 types that run the work off the main thread and deliver
 * the outcome on the Android main thread, and supplies no-op callbacks for callers that ignore an
 * outcome. Nothing runs until a caller subscribes to the returned Completable or Single.
 */
package com.lorroza.android.analytics.util;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

public class ThreadUtils {

    /** Not meant to be instantiated. */
    private ThreadUtils() {}

    public static Completable createCompletable(Callable<Void> callable) {
        // The callable's return value is discarded, and anything it throws becomes onError.
        // Placing subscribeOn after observeOn does not change where the work runs: the callable
        // runs on an io thread and the terminal event is re-posted to the main thread.
        return Completable.fromCallable(callable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public static <ResponseType> Single<ResponseType> createSingle(Callable<ResponseType> callable, Scheduler callbackScheduler) {
        // The passed scheduler feeds subscribeOn, so it decides where the callable runs; the
        // result is still observed on the main thread.
        return Single.fromCallable(callable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(callbackScheduler);
    }

    public static <ResponseType> Single<ResponseType> createSingle(Callable<ResponseType> callable) {
        // Under RxJava 2, a callable that returns null makes the Single fail with a
        // NullPointerException instead of emitting a value.
        return Single.fromCallable(callable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The returned type is java.util.function.Consumer, not RxJava's
     * io.reactivex.functions.Consumer.
     */
    public static Consumer<Throwable> getEmptyErrorListener() {
        return throwable -> { };
    }

    public static Action getEmptyCompletionListener() {
        return () -> { };
    }

    public static <T> Consumer<T> getEmptySuccessListener() {
        return response -> { };
    }
}
