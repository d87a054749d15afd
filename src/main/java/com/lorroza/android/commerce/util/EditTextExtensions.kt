package com.lorroza.android.commerce.util

import android.text.TextWatcher
import android.widget.EditText

import kotlin.math.min

/**
 * Set the text of an [EditText], preserving the position of the cursor but without triggering the given [watcher].
 * This method is helpful when setting the text of the [EditText] as a "response" to the user's input while
 * maintaining the user's cursor position and preserving the [watcher] afterwards.
 *
 * @receiver the [EditText] to mutate
 * @param text the text to set the [EditText] text to
 * @param watcher the [TextWatcher] to detach while the text is set
 */
fun EditText.setTextWithoutCallbacks(text: CharSequence?, watcher: TextWatcher) {
    // Detached so the watcher doesn't react to this programmatic change, then attached again
    // afterwards.
    this.removeTextChangedListener(watcher)

    this.setTextRetainingSelection(text)

    this.addTextChangedListener(watcher)
}

fun EditText.setTextRetainingSelection(text: CharSequence?) {
    // The cursor is read before setText, which resets the selection. Only the start is kept, so a
    // range selection collapses to a cursor.
    selectionStart.let { selectionStart ->
        setText(text)
        // Clamped so a shorter new text doesn't make setSelection go out of bounds.
        setSelection(min(selectionStart, this.text.length))
    }
}
