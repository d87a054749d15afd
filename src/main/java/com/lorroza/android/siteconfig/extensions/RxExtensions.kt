package com.lorroza.android.siteconfig.extensions

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Emits only once both sources have emitted, then on every later emission from either.
 */
inline fun <T, R, U : Any> Observable<T>.combineLatestWith(
  observable: Observable<R>,
  crossinline biFunc: (T, R) -> U
): Observable<U> = Observable
    .combineLatest(
        this,
        observable,
        BiFunction { t: T, r: R -> biFunc.invoke(t, r) }
    )

/**
 * Same pairing rule, returning both latest values as a Pair.
 */
fun <T, R> Observable<T>.combineLatestWith(observable: Observable<R>): Observable<Pair<T, R>> =
    Observable.combineLatest(this, observable, BiFunction { t: T, r: R -> t to r })

/**
 * If this [Maybe] fails to produce an item, errors with the [Throwable] returned by [func].
 * Otherwise, returns a [Single] with the item produced.
 */
inline fun <T> Maybe<T>.toSingleOrError(crossinline func: () -> Throwable): Single<T> =
    this.switchIfEmpty(Maybe.fromAction { throw func() })
            .toSingle()
