package com.lorroza.android.commerce.common.ui.supplementary

import com.lorroza.android.commerce.ui.stubs.TextChangedListener

/**
 * TextChangedListener which reports each change as a removal and/or an addition.
 * A replacement is reported as a removal followed by an addition.
 */
class AtomicTextChangedListener(
        private val onAdd: (start: Int, chars: CharSequence) -> Unit,
        private val onRemove: (start: Int, count: Int) -> Unit
) : TextChangedListener {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // delete
        if (before > 0) {
            // A replacement reports this removal first, at the same start, so replacing two
            // characters at 2 calls onRemove(2, 2).
            onRemove(start, before)
        }
        // add
        if (count > 0) {
            // The text has already changed, so the added characters are s from start to start +
            // count, e.g. "x" at 2.
            onAdd(start, s.subSequence(start until (count + start)))
        }
    }

}
