package com.lorroza.android.inventory.util

import android.text.TextWatcher
import android.widget.EditText

import kotlin.math.min

/**
 * Sets the text on an [EditText] without getting called back by validation listeners.
 */
fun EditText.setTextWithoutCallbacks(text: CharSequence?, watcher: TextWatcher) {
    removeTextChangedListener(watcher)
    setTextRetainingSelection(text)
    addTextChangedListener(watcher)
}

/**
 * Sets the text on an [EditText] and retains the selection position from the previous text.
 */
fun EditText.setTextRetainingSelection(text: CharSequence?) {
    val position = this.selectionStart
    this.setText(text)
    // Clamped because the new text may be shorter than the old caret position, and setSelection
    // past the text length throws.
    this.setSelection(min(position, this.text.length))
}
