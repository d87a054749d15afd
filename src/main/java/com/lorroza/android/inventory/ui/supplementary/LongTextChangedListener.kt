package com.lorroza.android.inventory.ui.supplementary

import com.lorroza.android.inventory.util.filterNonNumeric

/**
 * Reports the digits of the entire text field read as a [Long], or 0 if there are none.
 *  Usage: editText.addTextChangedListener(LongTextChangedListener(
                onChange = { value -> liveState.value = value }))
 */
class LongTextChangedListener(private val onChange: (value: Long?) -> Unit) : TextChangedListener {

    private var originalLength = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Records the length before the edit, so onTextChanged can tell a shortening edit from one
        // that adds text.
        originalLength = s.length
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // If the text got shorter and no longer holds a non-zero number, report null
        // instead of a 0-valued Long.
        val isClearingInput = s.length < this.originalLength
        val newValue = s.filterNonNumeric().toLongOrNull() ?: 0L
        // Deleting "5" from "5" reports null, while typing "0" into an empty field reports 0.
        val params = if (isClearingInput && newValue == EMPTY_NUMERIC_INPUT) {
            null
        } else {
            newValue
        }

        params.let(onChange::invoke)
    }

    companion object {
        private const val EMPTY_NUMERIC_INPUT: Long = 0
    }
}
