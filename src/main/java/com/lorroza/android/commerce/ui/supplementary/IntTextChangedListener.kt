package com.lorroza.android.commerce.ui.supplementary

/**
 * A text changed input listener that reports the text parsed as an [Int],
 * or null when the text can't be parsed.
 */
class IntTextChangedListener(private val onChange: (Int?) -> Unit) : TextChangedListener {
    /**
     * Called on every change. Empty text, non-digits or values outside the Int range give null.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onChange(s.toString().toIntOrNull())
    }
}
