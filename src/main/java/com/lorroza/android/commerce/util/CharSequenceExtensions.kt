/*
 * Provides a null-tolerant length, digit-only filtering, and index searches returning null instead
 * of -1.
 */
package com.lorroza.android.commerce.util

fun CharSequence?.lengthOrZero(): Int = this?.length ?: 0

/**
 * Matches each char outside ASCII 0-9, so "$1,2" filters to "12".
 */
val NON_NUMERIC_REGEX = """[^0-9]""".toRegex()

fun CharSequence.filterNonNumeric(): String =
    NON_NUMERIC_REGEX.replace(this, "")

fun CharSequence.indexOfFirstOrNull(predicate: (Char) -> Boolean): Int? =
    indexOfFirst(predicate).takeIf { it >= 0 }

fun CharSequence.indexOfLastOrNull(predicate: (Char) -> Boolean): Int? =
    indexOfLast(predicate).takeIf { it >= 0 }
