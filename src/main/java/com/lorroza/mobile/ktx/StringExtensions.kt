package com.lorroza.mobile.ktx

/**
 * Returns a copy of the string ellipsized if necessary. Does not handle multibyte characters like emoji.
 *
 * @param maxSize The character count, inclusive of an ellipsis character, that this should be limited to.
 */
fun String.ellipsis(
  maxSize: Int,
): String {
  if (maxSize < 0) throw IndexOutOfBoundsException("maxSize must be greater than zero.")
  if (this.isEmpty()) return this
  // A non-empty string with maxSize 0 still yields one character.
  if (maxSize == 0) return "…"
  return if (maxSize < this.length) {
    // The ellipsis uses one of the maxSize slots, so "abcdef".ellipsis(4) gives "abc…".
    substring(0, maxSize - 1) + "…"
  } else {
    this
  }
}
