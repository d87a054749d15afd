package com.lorroza.android.commerce.ui.supplementary

import com.lorroza.android.commerce.util.filterNonNumeric

/**
 * A text changed input listener that reports the numeric part of the text as a [Long].
 *
 * A deletion that leaves no non-zero value reports null to notify of empty text.
 */
class LongTextChangedListener(private val onChange: (Long?) -> Unit) : TextChangedListener {
    companion object {
        private const val EMPTY_NUMERIC_INPUT = 0L
    }

    /**
     * Set in beforeTextChanged, which TextWatcher calls before onTextChanged.
     */
    private var originalLength = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        originalLength = s.length
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Null only when the text got shorter and its digits are absent or zero. Deleting "5" from
        // "5" or "1" from "10" gives null, but typing "0" into empty text gives 0.
        when (s.length < originalLength && (s.filterNonNumeric().toLongOrNull() ?: EMPTY_NUMERIC_INPUT) == 0L) {
            true -> null
            else -> s.filterNonNumeric().toLongOrNull() ?: EMPTY_NUMERIC_INPUT
        }.also { onChange(it) }
    }
}
