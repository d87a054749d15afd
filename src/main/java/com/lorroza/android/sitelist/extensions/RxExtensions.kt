/*
 * Kotlin extension helpers over RxJava 2 types: combining operators that pair values by default or
 * apply a given function, optional mapping, and turning an empty Maybe into a chosen error.
 */
package com.lorroza.android.sitelist.extensions

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Pairs each item of this Observable with the latest item of the given Observable.
 *
 *  return Observable.just(1).withLatestFrom(Observable.just(2))
 */
fun <T, R> Observable<T>.withLatestFrom(observable: Observable<R>) : Observable<Pair<T, R>> {
    return this.withLatestFrom(observable) { a, b -> Pair(a, b) }
}


/**
 * Emits once both sources have emitted, then again whenever either one does, applying biFunc to
 * the two latest values.
 */
fun <T, R, U : Any> Observable<T>.combineLatestWith(observable: Observable<R>, biFunc : (T, R) -> U) : Observable<U> {
    return Observable.combineLatest(this, observable) { t, u ->
        biFunc(t, u)
    }
}

fun <T, R> Observable<T>.combineLatestWith(observable: Observable<R>) : Observable<Pair<T, R>> {
    return Observable.combineLatest(this, observable) { t, u ->
        Pair(t, u)
    }
}


/**
 * Maybe.fromCallable completes empty when mapFunc returns null, so a null result becomes an empty
 * Maybe rather than an error; an exception thrown by mapFunc becomes an error.
 */
fun <T, R> Single<T>.mapOptional(mapFunc : (T) -> R) : Maybe<R> {
    return this.flatMapMaybe { Maybe.fromCallable { mapFunc(it) } }
}

fun <T, R> Maybe<T>.mapOptional(mapFunc : (T) -> R) : Maybe<R> {
    return this.flatMap { Maybe.fromCallable { mapFunc(it) } }
}


/**
 * The zipped Maybe completes empty if either source completes empty.
 */
fun <T, R, V : Any> Maybe<T>.zipWith(maybeSource: MaybeSource<R>, func: (T, R) -> V): Maybe<V> {
    return Maybe.zip(this, maybeSource) { a, b ->
        func(a, b)
    }
}

fun <T, R> Maybe<T>.zipWith(maybeSource: MaybeSource<R>) : Maybe<Pair<T, R>> {
    return Maybe.zip(this, maybeSource) { a, b ->
        Pair(a, b)
    }
}


fun <T, R, V : Any> Single<T>.zipWith(singleSource: SingleSource<R>, func: (T, R) -> V): Single<V> {
    return Single.zip(this, singleSource) { a, b ->
        func(a, b)
    }
}

fun <T, R> Single<T>.zipWith(singleSource: SingleSource<R>) : Single<Pair<T, R>> {
    return Single.zip(this, singleSource) { a, b ->
        Pair(a, b)
    }
}

/**
 * Convert a maybe to a single.  Returns the given error if the maybe is empty.
 *
 * For example:
 * return Maybe.empty<String>().toSingleOrError { MyRandomError() }
 */
fun <T> Maybe<T>.toSingleOrError(func: () -> Throwable): Single<T> {
    // func is called only when the Maybe is empty; its throwable is thrown inside fromAction, so
    // the Single fails with that error rather than the NoSuchElementException that toSingle would
    // give.
    return this.switchIfEmpty(Maybe.fromAction {
        throw func.invoke()
    }).toSingle()
}
