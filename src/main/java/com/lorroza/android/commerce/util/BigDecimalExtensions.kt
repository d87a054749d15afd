/*
 * Treats a BigDecimal's digits at its fixed scale like typed cents. Digits can be appended or
 * truncated, and the value can be flattened to a Long.
 */
package com.lorroza.android.commerce.util

import java.math.BigDecimal
import java.math.RoundingMode

@Throws(NumberFormatException::class)
fun BigDecimal.addEndDigits(digits: CharArray): BigDecimal {
    // For 1.23 plus ['4'], added is 0.04 and the shifted value is 12.3, giving 12.34. Non-digit
    // chars throw NumberFormatException.
    val added: BigDecimal = BigDecimal(digits).movePointLeft(scale())
    return movePointRight(digits.size).add(added)
}

fun BigDecimal.removeEndDigits(n: Int): BigDecimal {
    return movePointLeft(n).setScale(scale(), RoundingMode.DOWN)
}

fun BigDecimal.toLongRetainingDigits(): Long = movePointRight(scale()).toLong()
