/*
 * Helpers for character sequences: a length that counts null as zero, digit-only filtering (such
 * as "a1-b2" to "12"), and first or last index searches that return null instead of -1.
 */
package com.lorroza.android.inventory.legacy.common.extensions.kotlin.builtins

val NON_NUMERIC_REGEX = "[^0-9]".toRegex()

fun CharSequence?.lengthOrZero(): Int = this?.length ?: 0

fun CharSequence.filterNonNumeric(): String = this.replace(NON_NUMERIC_REGEX, "")

inline fun CharSequence.indexOfFirstOrNull(predicate: (Char) -> Boolean): Int? {
    return indexOfFirst(predicate).let { index -> if (index >= 0) index else null }
}

inline fun CharSequence.indexOfLastOrNull(predicate: (Char) -> Boolean): Int? {
    return indexOfLast(predicate).let { index -> if (index >= 0) index else null }
}
