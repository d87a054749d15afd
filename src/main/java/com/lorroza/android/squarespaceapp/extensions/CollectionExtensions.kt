/*
 * Generic helpers for maps, lists and iterators. The iterator helpers consume the iterator they
 * are called on, and takeUntil is built on forEachUntil.
 */
package com.lorroza.android.squarespaceapp.extensions

/**
 * Each key keeps its place and its values become the joined results of transform per element, e.g.
 * {a: [1, 2]} with (k, e) -> [e, e] gives {a: [1, 1, 2, 2]}.
 */
fun <K, E, V> Map<K, Collection<E>>.flatMapValues(transform: (K, E) -> Collection<V>): Map<K, Collection<V>> {
    val map = mutableMapOf<K, Collection<V>>()
    forEach { (key, list) ->
        map[key] = list.flatMap { item ->
            transform(key, item)
        }
    }
    return map
}

inline fun <reified R> Iterable<*>.filterAs(): List<R> =
    this.filter { it is R }.map { it as R }

/**
 * Puts offset copies of item before the list, e.g. [3, 4].padLeft(2, 0) gives [0, 0, 3, 4]; a
 * negative offset makes the List constructor throw.
 */
fun <T, R : T> List<R>.padLeft(
    offset: Int,
    item: T
): List<T> = List(offset) {
    item
}.toMutableList<T>().also {
    it.addAll(this)
}

fun <T> Iterable<T>.indexOfOrNull(item: T): Int? {
    val index = indexOf(item)
    return if (index >= 0) index else null
}

/**
 * The iterator starts at the first occurrence, so next() returns item itself; an absent item
 * yields an empty iterator.
 */
fun <T> List<T>.listIterator(item: T): ListIterator<T> {
    val index = indexOfOrNull(item)
    return if (index != null) listIterator(index) else emptyList<T>().listIterator()
}

inline fun <T> Collection<T>.contains(predicate: (T) -> Boolean) =
    this.firstOrNull { predicate(it) } != null

inline fun <T> Iterator<T>.findFirst(predicate: (T) -> Boolean): T? {
    while (this.hasNext()) {
        with(this.next()) {
            if (predicate(this)) {
                return this
            }
        }
    }
    return null
}

/**
 * The element that matches is consumed but not passed to action, so takeUntil leaves it out and
 * the iterator resumes after it.
 */
fun <T> Iterator<T>.forEachUntil(predicate: (T) -> Boolean, action: (T) -> Unit) {
    while (this.hasNext()) {
        with(this.next()) {
            if (predicate(this)) {
                return
            } else {
                action(this)
            }
        }
    }
}

fun <T> Iterator<T>.takeUntil(predicate: (T) -> Boolean): List<T> =
    mutableListOf<T>().also { mutableList ->
        forEachUntil(predicate) {
            mutableList.add(it)
        }
    }

inline fun <T, R> Iterable<T>.flatMapIndexed(transform: (Int, T) -> Iterable<R>): List<R> =
    withIndex().map { transform(it.index, it.value) }.flatten()
