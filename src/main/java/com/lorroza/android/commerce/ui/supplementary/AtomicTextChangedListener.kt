/*
 * Splits each TextWatcher change into separate removal and addition callbacks.
 */
package com.lorroza.android.commerce.ui.supplementary

/**
 * Reports removed and added text separately.
 */
class AtomicTextChangedListener(
    private val onAdd: (Int, CharSequence) -> Unit,
    private val onRemove: (Int, Int) -> Unit
) : TextChangedListener {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (before > 0) {
            // A replacement reports both, removal first: replacing 2 characters at 3 with "ab"
            // gives onRemove(3, 2), then onAdd(3, "ab").
            onRemove(start, before)
        }
        if (count > 0) {
            onAdd(start, s.subSequence(start until (start + count)))
        }
    }
}
