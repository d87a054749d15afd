/*
 * Bundles thread switching for RxJava streams. Subclasses name an observe scheduler and a
 * subscribe scheduler, and the four methods wrap that pair in transformers for Single, Maybe,
 * Observable and Completable, to be applied with compose.
 */
package com.lorroza.android.squarespaceapp.schedulers

import io.reactivex.CompletableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer

abstract class SchedulerProvider {

    abstract fun getObserveScheduler(): Scheduler
    abstract fun getSubscribeScheduler(): Scheduler

    /**
     * subscribeOn decides where upstream work runs wherever it sits in the chain, while observeOn
     * moves emissions after it onto the observe scheduler. Both schedulers are fetched again on
     * each call.
     */
    fun <T : Any> single(): SingleTransformer<T, T> {
        return SingleTransformer { it.observeOn(getObserveScheduler()).subscribeOn(getSubscribeScheduler()) }
    }

    fun <T : Any> maybe(): MaybeTransformer<T, T> {
        return MaybeTransformer { it.observeOn(getObserveScheduler()).subscribeOn(getSubscribeScheduler()) }
    }

    fun <T : Any> observable(): ObservableTransformer<T, T> {
        return ObservableTransformer { it.observeOn(getObserveScheduler()).subscribeOn(getSubscribeScheduler()) }
    }

    fun completable(): CompletableTransformer {
        return CompletableTransformer { it.observeOn(getObserveScheduler()).subscribeOn(getSubscribeScheduler()) }
    }

}
