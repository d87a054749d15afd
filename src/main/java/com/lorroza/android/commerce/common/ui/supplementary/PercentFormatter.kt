/*
 * Turns a whole-number percent into a fraction, e.g. 25 to 0.25, and formats it with the injected
 * NumberFormat.
 */
package com.lorroza.android.commerce.common.ui.supplementary

import com.lorroza.android.money.di.PercentFormat
import java.text.NumberFormat
import javax.inject.Inject
import javax.inject.Singleton

private const val PERCENT_DENOMINATOR = 100.0

@Singleton
open class PercentFormatter @Inject constructor(
    @PercentFormat private val numberFormat: NumberFormat
) {

    open fun format(percent: Int): String = numberFormat.run {
        // Allows no fraction digits in the formatted output.
        maximumFractionDigits = 0
        format(percent / PERCENT_DENOMINATOR)
    }

}
