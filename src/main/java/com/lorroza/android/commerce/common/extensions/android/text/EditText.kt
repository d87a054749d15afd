/*
 * Replaces an EditText's text while keeping the cursor position, optionally with one watcher
 * detached meanwhile.
 */
package com.lorroza.android.commerce.common.extensions.android.text

import android.text.TextWatcher
import android.widget.EditText
import kotlin.math.min

fun EditText.setTextWithoutCallbacks(text: CharSequence?, watcher: TextWatcher) {
    // The watcher is detached so it does not see this change, and it is attached again afterwards.
    removeTextChangedListener(watcher)
    setTextRetainingSelection(text)
    addTextChangedListener(watcher)
}

internal fun EditText.setTextRetainingSelection(text: CharSequence?) {
    val savedSelectionStart = selectionStart
    setText(text)
    // Clamps the old cursor to the new length; for example, cursor 8 with new 5-char text lands at
    // 5.
    setSelection(min(savedSelectionStart, this.text.length))
}
