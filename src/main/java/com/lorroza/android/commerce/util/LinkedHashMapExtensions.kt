/*
 * Flat-maps map entries in insertion order with a running zero-based index, appending each
 * transform's results to a destination collection.
 */
package com.lorroza.android.commerce.util

fun <K, V, R> LinkedHashMap<out K, V>.flatMapIndexed(transform: (Int, Map.Entry<K, V>) -> Iterable<R>): List<R> {
    return flatMapIndexedTo(ArrayList(), transform)
}

inline fun <K, V, R, C : MutableCollection<in R>> LinkedHashMap<out K, V>.flatMapIndexedTo(destination: C, transform: (Int, Map.Entry<K, V>) -> Iterable<R>): C {
    var index = 0
    for (element in this) {
        // Post-increment gives the first entry index 0.
        val list = transform(index++, element)
        destination.addAll(list)
    }
    return destination
}
