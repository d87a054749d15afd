package com.lorroza.android.commerce.common.ui.supplementary

import com.lorroza.android.commerce.common.extensions.kotlin.builtins.filterNonNumeric

/**
 * InputFilter. Used as a filter for EditTexts that take long inputs,
 * and blocks the input when it exceeds a maximum allowed input.
 */
class LongInputFilter(private val maxInput: Long) : InputBlockingFilter({
    /**
     * Only characters kept by filterNonNumeric are compared; text with none of them counts as 0.
     */
    val digits = it.filterNonNumeric()
    val input = digits.toLongOrNull()
    if (input != null) input <= maxInput else !(digits.isNotEmpty() && digits.all { c -> c.isDigit() })
}) {

    constructor(maxInput: Int) : this(maxInput.toLong())

}
