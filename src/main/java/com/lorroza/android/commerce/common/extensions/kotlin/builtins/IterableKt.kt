package com.lorroza.android.commerce.common.extensions.kotlin.builtins

import kotlin.comparisons.compareValues

/**
 * Given a list of [T]s, sort by given [R] values.
 *
 * For example, you can sort [ShippingRate]s by [ShippingRate.price] or by [ShippingRate.type].
 *
 * @param isDescending whether the result should be in descending order (true) or ascending order
 * (false)
 * @param selector given the current [T], select the [R] to sort with
 * @return the sorted collection
 */
fun <T, R : Comparable<R>> Iterable<T>.sortedBy(
    isDescending: Boolean,
    selector: (T) -> R?
): List<T> {

    return when(isDescending) {
        // Swapping the arguments reverses the order. compareValues ranks null lowest, so null keys
        // come first ascending and last descending.
        true -> sortedWith( Comparator { a: T, b: T -> compareValues(
            selector(b), selector(a)) }
        )
        false -> sortedWith( Comparator { a: T, b: T -> compareValues(
            selector(a), selector(b)) }
        )
    }
}
