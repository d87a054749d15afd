package com.lorroza.android.inventory.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Adds the digits to the end of this number after moving the decimal point to the right.
 *
 * For example:
 *
 * BigDecimal("1.00").addEndDigits("99".toCharArray()) -> 100.99
 *
 */
fun BigDecimal.addEndDigits(digits: CharArray): BigDecimal =
    BigDecimal(digits)
        .movePointLeft(scale())
        .add(movePointRight(digits.size))

/**
 * Removes n endings from the number after moving the decimal point to the left.
 *
 * For example:
 *
 * BigDecimal("1.99").removeEndDigits(1) -> 0.19
 * BigDecimal("1.99").removeEndDigits(2) -> 0.01
 * BigDecimal("1.99").removeEndDigits(3) -> 0.00
 */
fun BigDecimal.removeEndDigits(n: Int): BigDecimal =
    this.movePointLeft(n)
        .setScale(scale(), RoundingMode.DOWN)

/**
 * Converts the BigDecimal to a long and preserves all digits to the right of the decimal point by
 * moving the decimal point to the right based on the number's scale.
 *
 * For example:
 * BigDecimal 1.99 -> Long 199
 */
fun BigDecimal.toLongRetainingDigits(): Long = this.movePointRight(scale()).toLong()
