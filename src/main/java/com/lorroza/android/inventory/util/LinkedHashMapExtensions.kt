package com.lorroza.android.inventory.util

/**
 * Returns a single list of all elements yielded from calling the [transform] function
 * with each element and its index in the original collection.
 */
inline fun <K, V, R> LinkedHashMap<out K, V>.flatMapIndexed(transform: (index: Int, entry: Map.Entry<K, V>) -> Iterable<R>): List<R> {
    return flatMapIndexedTo(ArrayList(), transform)
}

/**
 * Appends all elements yielded from results of [transform] function
 * being invoked on each element and its index in the original collection, to the given [destination].
 */
inline fun <K, V, R, C : MutableCollection<in R>> LinkedHashMap<out K, V>.flatMapIndexedTo(
    destination: C,
    transform: (index: Int, entry: Map.Entry<K, V>) -> Iterable<R>
): C {
    // Indices follow the map's insertion order starting at 0, so each entry's transform results
    // are appended to destination in that same order.
    entries.mapIndexed { index, entry -> destination.addAll(transform(index, entry)) }
    return destination
}
