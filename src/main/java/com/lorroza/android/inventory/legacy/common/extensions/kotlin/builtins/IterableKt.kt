/*
 * Picks an ascending or descending sort by a flag; null keys sort first ascending, last
 * descending.
 */
package com.lorroza.android.inventory.legacy.common.extensions.kotlin.builtins

inline fun <T, R : Comparable<R>> Iterable<T>.sortedBy(isDescending: Boolean, crossinline selector: (T) -> R?) = when (isDescending) {
    true -> sortedByDescending(selector)
    false -> sortedBy(selector)
}
