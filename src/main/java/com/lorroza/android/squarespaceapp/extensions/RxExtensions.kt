/*
 * Kotlin-friendly wrappers over RxJava combining operators that turn pairs of emissions into Pairs
 * or lambda results, plus helpers that map to nullable values and turn an empty Maybe into an
 * error.
 */
package com.lorroza.android.squarespaceapp.extensions

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction

/**
 * Emits only when this source emits, pairing it with the latest value of the other; emissions
 * before the other has emitted are dropped.
 */
fun <T, R> Observable<T>.withLatestFrom(observable: Observable<R>):
        Observable<Pair<T, R>> = withLatestFrom(observable) { t, r -> Pair(t, r) }

fun <T, R, U : Any> Observable<T>.combineLatestWith(observable: Observable<R>, biFunc: (T, R) -> U):
        Observable<U> = Observable.combineLatest(this, observable) { t, r -> biFunc(t, r) }

fun <T, R> Observable<T>.combineLatestWith(observable: Observable<R>):
        Observable<Pair<T, R>> = Observable.combineLatest(this, observable) { t, r -> Pair(t, r) }

/**
 * A null result from mapFunc completes the Maybe empty rather than erroring, because fromCallable
 * treats null as empty.
 */
fun <T, R> Single<T>.mapOptional(mapFunc: (T) -> R?):
        Maybe<R> = flatMapMaybe { t -> Maybe.fromCallable { mapFunc(t) } }

fun <T, R> Maybe<T>.mapOptional(mapFunc: (T) -> R?):
        Maybe<R> = flatMap { t -> Maybe.fromCallable { mapFunc(t) } }

fun <T, R, V : Any> Maybe<T>.zipWith(maybeSource: MaybeSource<R>, func: (T, R) -> V):
        Maybe<V> = Maybe.zip(this, maybeSource, BiFunction { t, r -> func(t, r) })

fun <T, R> Maybe<T>.zipWith(maybeSource: MaybeSource<R>):
        Maybe<Pair<T, R>> = Maybe.zip(this, maybeSource, BiFunction { t: T, r: R -> Pair(t, r) })

fun <T, R, V : Any> Single<T>.zipWith(singleSource: SingleSource<R>, func: (T, R) -> V):
        Single<V> = Single.zip(this, singleSource, BiFunction { t, r -> func(t, r) })

fun <T, R> Single<T>.zipWith(singleSource: SingleSource<R>):
        Single<Pair<T, R>> = Single.zip(this, singleSource, BiFunction { t: T, r: R -> Pair(t, r) })

/**
 * When the Maybe is empty, the Throwable from func is thrown and becomes the error signal before
 * toSingle sees emptiness.
 */
fun <T> Maybe<T>.toSingleOrError(func: () -> Throwable) =
    switchIfEmpty(Maybe.fromAction { throw func() }).toSingle()

fun <T> Single<List<T>>.any(predicate: (T) -> Boolean): Single<Boolean> = map { list -> list.any(predicate) }
