package com.lorroza.android.inventory.legacy.common.extensions.rxkotlin

import com.lorroza.android.commerce.common.model.Quad

import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.rxkotlin.Observables

/**
 * Combines four observables into a single observable. Provides a shorter syntax for chaining to a method that
 * returns a [Quad].
 */
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any> Observables.combineLatest(
    source1: Observable<T1>,
    source2: Observable<T2>,
    source3: Observable<T3>,
    source4: Observable<T4>
): Observable<Quad<T1, T2, T3, T4>> {
    // Emits nothing until all four sources have emitted, then a new Quad on every emission from
    // any source.
    return Observables.combineLatest(source1, source2, source3, source4, ::Quad)
}
