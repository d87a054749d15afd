/*
 * Adapts a one-argument Kotlin function to RxJava's Function, returning its result.
 */
package com.lorroza.android.commerce.viewmodel

import io.reactivex.functions.Function

private class ProductDetailsViewModelFunction<T : Any, R>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R = function(t)
}
