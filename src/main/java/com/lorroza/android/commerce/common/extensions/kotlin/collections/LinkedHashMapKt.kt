package com.lorroza.android.commerce.common.extensions.kotlin.collections

/**
 * Returns a single list of all elements yielded from results of [transform]
 * function being invoked on each entry of original map, accompanied with index
 * of the entry before inclusion.
 */
inline fun <K, V, R> LinkedHashMap<out K, V>.flatMapIndexed(
    transform: (index: Int, entry: Map.Entry<K, V>) -> Iterable<R>
): List<R> {
    // The result is a new ArrayList, so an empty map yields an empty list.
    return flatMapIndexedTo(ArrayList<R>(), transform)
}

/**
 * Appends all elements yielded from results of [transform] function being invoked
 * on each entry of original map, accompanied with index of the entry before
 * inclusion, to the given [destination].
 */
inline fun <K, V, R, C : MutableCollection<in R>> LinkedHashMap<out K, V>.flatMapIndexedTo(
    destination: C,
    transform: (index: Int, element: Map.Entry<K, V>) -> Iterable<R>
): C {
    // LinkedHashMap iterates in insertion order, so each index is the entry's position in that
    // order and results are appended in it.
    entries.forEachIndexed { index, element ->
        val list = transform(index, element)
        destination.addAll(list)
    }
    return destination
}
