package com.lorroza.android.inventory.ui.supplementary

import java.math.BigDecimal

import com.lorroza.android.inventory.util.filterNonNumeric

/**
 * Scheme for checking if the prospective [CharSequence] to be inserted into an editor
 * is "valid": its digits, read as an amount with the scale of [maxAmount], must not
 * exceed [maxAmount]. Text without a readable number counts as zero.
 */
class MoneyInputFilter(private val maxAmount: BigDecimal) : InputBlockingFilter({ prospectiveText: CharSequence ->
    val filteredDecimalFractionalAmount = prospectiveText.filterNonNumeric().toBigDecimalOrNull()
        ?.movePointLeft(maxAmount.scale())
        ?: BigDecimal.ZERO.setScale(maxAmount.scale())

    /**
     * With maxAmount 100.00 (scale 2), the digits 12345 become 123.45 and are blocked, and 9999
     * becomes 99.99 and passes.
     */
    filteredDecimalFractionalAmount <= maxAmount
})
