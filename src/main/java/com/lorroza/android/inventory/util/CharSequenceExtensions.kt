package com.lorroza.android.inventory.util

/**
 * Matches any single character outside ASCII 0-9, so filtering also drops signs and decimal
 * separators: "-1.50" becomes "150".
 */
val NON_NUMERIC_REGEX = "[^0-9]".toRegex()

/**
 * Returns the [CharSequence]'s length or zero if it is null.
 */
fun CharSequence?.lengthOrZero() = this?.length ?: 0

/**
 * Returns the [CharSequence] with all non numeric values removed.
 */
fun CharSequence.filterNonNumeric(): String = this.replace(NON_NUMERIC_REGEX, "")

/**
 * Returns the index of the first character matching the given [predicate], or `null`
 * if the character was not found.
 */
inline fun CharSequence.indexOfFirstOrNull(crossinline predicate: (Char) -> Boolean): Int? =
    indexOfFirst(predicate).let { if (it == -1) null else it }

/**
 * Returns the index of the last character matching the given [predicate], or `null`
 * if the character was not found.
 */
inline fun CharSequence.indexOfLastOrNull(crossinline predicate: (Char) -> Boolean): Int? =
    indexOfLast(predicate).let { if (it == -1) null else it }
