/*
 * Builds RxJava transformers, one per stream type, that move subscription work onto
 * subscribeScheduler and deliver results on observeScheduler; callers apply them with compose so
 * every stream gets the same threading from one subclass.
 */
package com.lorroza.android.commerce.schedulers

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

abstract class SchedulerProvider {

  abstract val observeScheduler: Scheduler
  abstract val subscribeScheduler: Scheduler

  fun <T> single(): SingleTransformer<T, T> {
    return SingleTransformer {
      // subscribeOn affects the upstream subscription wherever it sits in the chain, so placing it
      // after observeOn still runs the source on subscribeScheduler.
      it.observeOn(observeScheduler).subscribeOn(subscribeScheduler)
    }
  }

  fun <T> maybe(): MaybeTransformer<T, T> {
    return MaybeTransformer {
      it.observeOn(observeScheduler).subscribeOn(subscribeScheduler)
    }
  }

  fun <T> observable(): ObservableTransformer<T, T> {
    return ObservableTransformer {
      it.observeOn(observeScheduler).subscribeOn(subscribeScheduler)
    }
  }

  fun completable(): CompletableTransformer {
    return CompletableTransformer {
      it.observeOn(observeScheduler).subscribeOn(subscribeScheduler)
    }
  }
}
