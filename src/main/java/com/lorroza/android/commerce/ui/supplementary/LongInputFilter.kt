package com.lorroza.android.commerce.ui.supplementary

import com.lorroza.android.commerce.util.filterNonNumeric

/**
 * Non-digits are ignored, so "1,234" is checked as 1234. Text with no digits counts as 0; digits
 * too many for a Long are blocked.
 */
class LongInputFilter(private val maxInput: Long) : InputBlockingFilter({ input: CharSequence ->
    val digits = input.filterNonNumeric()
    digits.toLongOrNull()?.let { it <= maxInput } ?: digits.isEmpty()
}) {

    constructor(maxInput: Int) : this(maxInput.toLong())
}
