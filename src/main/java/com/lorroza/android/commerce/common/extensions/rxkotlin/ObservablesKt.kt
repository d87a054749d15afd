/*
 * Provides four- and five-source forms of RxJava combineLatest that pack the latest item of each
 * source into a Quad or Quint. Nothing is emitted until every source has emitted once, and then
 * each new item from any source emits again. The Any bounds keep the type arguments non-null,
 * which matches RxJava's ban on null items.
 */
package com.lorroza.android.commerce.common.extensions.rxkotlin

import com.lorroza.android.commerce.common.model.Quad
import com.lorroza.android.commerce.common.model.Quint
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5

/**
 * Items go into the Quad in source order, so source1's latest item is its first component.
 */
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T1: Any, T2: Any, T3: Any, T4: Any> combineLatest(
    source1: Observable<T1>,
    source2: Observable<T2>,
    source3: Observable<T3>,
    source4: Observable<T4>
): Observable<Quad<T1, T2, T3, T4>> = Observable.combineLatest(
    source1, source2, source3, source4,
    Function4 { t1: T1, t2: T2, t3: T3, t4: T4 -> Quad(t1, t2, t3, t4) })

/**
 * An error from any of the five sources ends the combined stream with that error.
 */
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T1: Any, T2: Any, T3: Any, T4: Any, T5: Any> combineLatest(
    source1: Observable<T1>,
    source2: Observable<T2>,
    source3: Observable<T3>,
    source4: Observable<T4>,
    source5: Observable<T5>
): Observable<Quint<T1, T2, T3, T4, T5>> = Observable.combineLatest(
    source1, source2, source3, source4, source5,
    Function5 { t1: T1, t2: T2, t3: T3, t4: T4, t5: T5 -> Quint(t1, t2, t3, t4, t5) })
