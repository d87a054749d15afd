package com.lorroza.android.commerce.common.extensions.java.math

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Given an array of digits, add them to the end of the given [BigDecimal], retaining its original
 * scale.
 *
 * For example, if `this` is 1.234, thus having a scale of 3, and `digits` is [5, 6], shift this
 * decimal to 123.4 and then add the digits to the end.  The result is '123.456'.
 */
fun BigDecimal.addEndDigits(digits: CharArray): BigDecimal {

    // The digits take this number's scale: [5, 6] with scale 3 gives 0.056. Added to the shifted
    // 123.4 below, that gives 123.456. An empty or non-digit array throws NumberFormatException.
    val addend = BigDecimal(digits).movePointLeft(scale())
    val shifted = movePointRight(digits.size)

    return shifted.add(addend)
}

/**
 * Remove the last [n] places of the number.
 *
 * Simply move the point of this number left based on the number of places to move, retaining the
 * scale, so that the result keeps the original number of decimal places (digits moved past it are
 * truncated).
 */
fun BigDecimal.removeEndDigits(n: Int) : BigDecimal =
    movePointLeft(n).setScale(scale(), RoundingMode.DOWN)

/**
 * Convert to a [Long], shifting the number so that the decimal isn't truncated.
 *
 * For example: 1.23 would become 123.
 */
fun BigDecimal.toLongRetainingDigits(): Long = movePointRight(scale()).toLong()
