package com.lorroza.android.commerce.common.ui.supplementary

import com.lorroza.android.commerce.common.extensions.kotlin.builtins.filterNonNumeric
import com.lorroza.android.commerce.ui.stubs.TextChangedListener

/**
 * TextChangedListener. Used for EditTexts that take numeric inputs which can be parsed to long.
 * Handles filtering out non-numeric characters, as well as deleting characters.
 */
class LongTextChangedListener(private val onChange: (Long?) -> Unit) : TextChangedListener {

    companion object {
        private const val EMPTY_NUMERIC_INPUT = 0L
    }

    private var originalLength = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Records the length before the edit so onTextChanged can tell a deletion from an
        // addition.
        originalLength = s.length
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val incomingChangeIsDeletion = s.length < originalLength
        val parsed = s.filterNonNumeric().toLongOrNull() ?: EMPTY_NUMERIC_INPUT
        // A deletion that leaves no number reports null, so a cleared field has no value; other
        // input without digits reports 0.
        val result = if (parsed == EMPTY_NUMERIC_INPUT && incomingChangeIsDeletion) null else parsed
        onChange(result)
    }

}
