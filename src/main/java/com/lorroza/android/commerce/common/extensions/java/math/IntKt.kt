package com.lorroza.android.commerce.common.extensions.java.math

/**
 * A Double base is needed for Math.pow, and the quotient is truncated back to Int.
 */
private const val BASE = 10.0

/**
 * Given an array of digits, add them to the end of the given [Int].
 */
fun Int.addEndDigits(digits: CharArray): Int = "$this${String(digits)}".toInt()

/**
 * Remove the last [n] digits from this [Int].
 */
fun Int.removeEndDigits(n: Int) = (this / Math.pow(BASE, n.toDouble())).toInt()
