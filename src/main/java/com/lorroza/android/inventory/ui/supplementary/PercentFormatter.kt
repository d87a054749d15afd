/*
 * Formats an integer percent with an injected NumberFormat, dividing by 100 first, so 25 is passed
 * to it as 0.25.
 */
package com.lorroza.android.inventory.ui.supplementary

import java.text.NumberFormat

import javax.inject.Inject
import javax.inject.Singleton

private const val PERCENT_DENOMINATOR = 100.0

@Singleton
open class PercentFormatter @Inject constructor(private val numberFormat: NumberFormat) {
    /**
     * Mutates the shared injected instance, dropping fraction digits.
     */
    open fun format(percent: Int): String = numberFormat.apply {
        maximumFractionDigits = 0
    }.format(percent / PERCENT_DENOMINATOR)
}
