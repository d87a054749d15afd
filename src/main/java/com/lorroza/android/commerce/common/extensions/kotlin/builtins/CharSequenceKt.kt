package com.lorroza.android.commerce.common.extensions.kotlin.builtins

/**
 * Matches every character outside ASCII 0-9, so signs, decimal points and non-ASCII digits are all
 * removed.
 */
val NON_NUMERIC_REGEX = """[^0-9]""".toRegex()

/**
 * Use this when you care about the numeric value of the [CharSequence].
 */
fun CharSequence.filterNonNumeric(): String = replace(NON_NUMERIC_REGEX, "")

/**
 * Return the length of the [CharSequence] or 0 if it's null.
 */
fun CharSequence?.lengthOrZero(): Int = this?.length ?: 0

/**
 * Find the index of the first character matching the predicate, returning [null] if not found.
 *
 * See: [indexOfFirst]
 */
inline fun CharSequence.indexOfFirstOrNull(predicate: (Char) -> Boolean): Int? {

    // indexOfFirst reports a miss as -1, and that value becomes null here.
    return indexOfFirst(predicate).takeUnless { index -> index < 0 }
}

/**
 * Find the index of the last character matching the predicate, returning [null] if not found.
 *
 * See: [indexOfLast]
 */
inline fun CharSequence.indexOfLastOrNull(predicate: (Char) -> Boolean): Int? {

    return indexOfLast(predicate).takeUnless { index -> index < 0 }
}
