package com.lorroza.android.analytics.extensions

import com.lorroza.android.tracker.operational.OpEventLogger
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * @return the [T] in a [Single] wrapper.
 */
fun <T> T.toSingle(): Single<T> = Single.just(this)

/**
 * @return a single when invoking the lambda
 */
fun <T> (() -> T).toSingle(): Single<T> = Single.fromCallable(this)

/**
 * @return a single when invoking the callable
 */
fun <T> Callable<T>.toSingle(): Single<T> = Single.fromCallable(this)

/**
 * @return add log start, success, and fail to operational logging
 */
fun <T> Single<T>.logOperations(
  opEventLogger: OpEventLogger,
  origin: String,
  feature: String,
  action: String
): Single<T> = doOnSubscribe { opEventLogger.start(origin, feature, action) }
    .doOnSuccess { opEventLogger.success(origin, feature, action) }
    .doOnError { opEventLogger.fail(origin, feature, action, it.localizedMessage.orEmpty(), it) }
