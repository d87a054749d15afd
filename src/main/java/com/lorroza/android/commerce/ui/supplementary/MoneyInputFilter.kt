/*
 * Allows an edit only if its digits, shifted by maxAmount's scale, stay within maxAmount; at scale
 * 2, "12,345" is 123.45, and no digits counts as zero.
 */
package com.lorroza.android.commerce.ui.supplementary

import com.lorroza.android.commerce.util.filterNonNumeric
import java.math.BigDecimal

class MoneyInputFilter(private val maxAmount: BigDecimal) : InputBlockingFilter({ input: CharSequence ->
    (input.filterNonNumeric()
        .toBigDecimalOrNull()
        ?.movePointLeft(maxAmount.scale())
        ?: BigDecimal.ZERO.setScale(maxAmount.scale()))
        .compareTo(maxAmount) <= 0
})
