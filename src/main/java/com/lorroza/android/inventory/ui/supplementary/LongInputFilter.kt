package com.lorroza.android.inventory.ui.supplementary

import com.lorroza.android.inventory.util.filterNonNumeric

/**
 * Blocks changes whose digits, read as a [Long], would exceed [maxInput]. Text without
 * a readable number counts as 0.
 */
class LongInputFilter(private val maxInput: Long) : InputBlockingFilter({ prospectiveText: CharSequence ->
    (prospectiveText.filterNonNumeric().toLongOrNull() ?: 0L) <= maxInput
}) {
    // Lets callers pass an Int limit, which widens to Long without loss.
    constructor(maxInput: Int) : this(maxInput.toLong())
}
