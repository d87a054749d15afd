package com.lorroza.android.inventory.ui.supplementary

import com.lorroza.android.inventory.util.filterNonNumeric

/**
 * Blocks changes whose digits, read as a [Long], would exceed [maxInput]. Text without
 * digits counts as 0; digits too many for a [Long] are blocked.
 */
class LongInputFilter(private val maxInput: Long) : InputBlockingFilter({ prospectiveText: CharSequence ->
    val digits = prospectiveText.filterNonNumeric()
    digits.toLongOrNull()?.let { it <= maxInput } ?: digits.isEmpty()
}) {
    // Lets callers pass an Int limit, which widens to Long without loss.
    constructor(maxInput: Int) : this(maxInput.toLong())
}
