package com.lorroza.android.commerce.common.ui.supplementary

import com.lorroza.android.commerce.common.extensions.kotlin.builtins.filterNonNumeric
import java.math.BigDecimal

/**
 * InputFilter. Used as a filter for EditTexts that take money inputs,
 * and blocks the input when it exceeds a maximum allowed input.
 */
class MoneyInputFilter(private val maxAmount: BigDecimal) : InputBlockingFilter({
    val modifiedCents = it.filterNonNumeric().toBigDecimalOrNull()
    /**
     * Digits are read as minor units and shifted by the maximum's scale: with maximum 100.00,
     * "12345" becomes 123.45.
     */
    val newAmount = modifiedCents?.movePointLeft(maxAmount.scale()) ?: BigDecimal.ZERO.setScale(maxAmount.scale())
    newAmount <= maxAmount
})
