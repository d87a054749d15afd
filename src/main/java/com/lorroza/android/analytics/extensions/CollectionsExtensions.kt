package com.lorroza.android.analytics.extensions

/**
 * Moves a value from [fromIndex] to [toIndex].
 * @param fromIndex the position of the item to be moved
 * @param toIndex the destination position of the item
 */
fun <T : Any> MutableList<T>.move(fromIndex: Int, toIndex: Int) {
  // Removal happens first, so toIndex refers to the shortened list. Moving index 0 to 2 in [a, b,
  // c] gives [b, c, a].
  this.add(toIndex, removeAt(fromIndex))
}

/**
 * Sorts the elements by the value returned by [selector].
 * @param isDescending true for a descending order, false otherwise
 * @param selector the selector used to sort the elements
 * @return a [List] containing sorted [T]. The [List] will be of size 0 if called on an empty collection.
 */
fun <T, R : Comparable<R>> Iterable<T>.sortingBy(isDescending: Boolean, selector: (T) -> R?): List<T> {
  return when {
    // compareValues ranks null lowest, so null selector results come last when descending.
    isDescending -> sortedWith(Comparator { a, b -> compareValues(selector(b), selector(a)) })
    else -> sortedWith(Comparator { a, b -> compareValues(selector(a), selector(b)) })
  }
}
