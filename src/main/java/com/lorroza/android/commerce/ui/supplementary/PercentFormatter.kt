/*
 * Formats a whole-number percent with an injected NumberFormat.
 */
package com.lorroza.android.commerce.ui.supplementary

import com.lorroza.android.commerce.di.qualifier.PercentFormat
import java.text.NumberFormat
import javax.inject.Inject
import javax.inject.Singleton

private const val PERCENT_DENOMINATOR = 100.0

@Singleton
open class PercentFormatter @Inject constructor(
    @PercentFormat private val numberFormat: NumberFormat
) {
    open fun format(percent: Int): String {
        // The shared format is reset to zero fraction digits on each call, and the value is
        // divided by 100 first, so 15 is formatted as 0.15.
        numberFormat.maximumFractionDigits = 0
        return (numberFormat.format(percent / PERCENT_DENOMINATOR))
    }
}
