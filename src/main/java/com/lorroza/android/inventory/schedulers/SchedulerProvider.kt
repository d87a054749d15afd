/*
 * Gives RxJava transformers that move stream work onto schedulers chosen by a subclass. Each
 * applies observeOn with the observe scheduler, so downstream events arrive there, and subscribeOn
 * with the subscribe scheduler, where subscription and upstream work run. The getters are read
 * whenever a transformer is applied.
 */
package com.lorroza.android.inventory.schedulers

import io.reactivex.CompletableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.SingleTransformer

abstract class SchedulerProvider {

    abstract fun getObserveScheduler(): Scheduler

    abstract fun getSubscribeScheduler(): Scheduler

    fun <T> single() : SingleTransformer<T, T> = SingleTransformer {
        it.observeOn(getObserveScheduler())
                .subscribeOn(getSubscribeScheduler())
    }

    fun <T> maybe() : MaybeTransformer<T, T> = MaybeTransformer {
        it.observeOn(getObserveScheduler())
                .subscribeOn(getSubscribeScheduler())
    }

    fun <T> observable() : ObservableTransformer<T, T> = ObservableTransformer {
        it.observeOn(getObserveScheduler())
                .subscribeOn(getSubscribeScheduler())
    }

    /**
     * Not generic, since a Completable carries no value.
     */
    fun completable() = CompletableTransformer {
        it.observeOn(getObserveScheduler())
                .subscribeOn(getSubscribeScheduler())
    }
}
