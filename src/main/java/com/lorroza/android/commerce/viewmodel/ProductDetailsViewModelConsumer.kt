/*
 * Adapts a Kotlin function to RxJava's Consumer by forwarding each accepted value.
 */
package com.lorroza.android.commerce.viewmodel

import io.reactivex.functions.Consumer

private class ProductDetailsViewModelConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
