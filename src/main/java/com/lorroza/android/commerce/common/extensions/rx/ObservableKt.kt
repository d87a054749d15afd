/*
 * Pairs the latest items of two Observables, emitting once both have emitted, then on each new
 * item from either.
 */
package com.lorroza.android.commerce.common.extensions.rx

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

fun <T, R> Observable<T>.combineLatestWith(observable: Observable<R>): Observable<Pair<T, R>> =
    Observable.combineLatest(this, observable, BiFunction { t: T, r: R -> t to r })
