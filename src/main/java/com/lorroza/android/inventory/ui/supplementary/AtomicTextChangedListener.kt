package com.lorroza.android.inventory.ui.supplementary

/**
 * Reports each text change as a removal of the replaced characters followed by an addition
 * of the inserted ones.
 */
class AtomicTextChangedListener(
    private val onAdd: (start: Int, addition: CharSequence) -> Unit,
    private val onRemove: (start: Int, count: Int) -> Unit
) : TextChangedListener {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (before > 0) {
            onRemove(start, before)
        }

        if (count > 0) {
            // The inserted characters occupy [start, start + count) of the new text, so start 2
            // with count 3 covers indices 2 to 4.
            val range = start until count + start
            onAdd(start, s.subSequence(range))
        }
    }
}
