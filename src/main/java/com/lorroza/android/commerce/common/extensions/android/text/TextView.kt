/*
 * Limits a TextView to a number of lines by cutting its text and appending an ellipsis once layout
 * is known, and adds or removes single InputFilters. setTextEllipsizedAtMaxLines sets the text,
 * then ellipsizeAsync trims immediately if the view is already laid out, or waits for the next
 * layout through a one-shot listener. Each filter helper builds a new array and passes it to
 * setFilters.
 */
package com.lorroza.android.commerce.common.extensions.android.text

import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import kotlin.math.max

private const val ELLIPSIS_CHAR = '\u2026'
/**
 * Number of characters dropped from the cut text before the single ellipsis character is appended.
 */
private const val ELLIPSIS_CHAR_LENGTH = 3

/**
 * Ensures the text view will never have more than maxLines and will elipsize the text on the final line if too long.
 *
 * @param text the text to set to the text view
 * @param maxLines always at least 1
 */
fun TextView.setTextEllipsizedAtMaxLines(text: CharSequence?, maxLines: Int) {
    setText(text)

    // Reads back this.text, so the check applies to what the view holds after setText.
    this.text?.let { text ->
        if (text.isNotEmpty()) {
            // Zero or negative limits become one line.
            ellipsizeAsync(this, max(1, maxLines))
        }
    }
}

private fun ellipsizeAsync(textView: TextView, maxLines: Int) {
    fun maybeElipsize() {
        if (textView.lineCount > maxLines) {
            // getLineEnd(maxLines - 1) is the offset just past the last allowed line; for example,
            // maxLines 2 with the second line ending at 41 keeps characters 0 to 40.
            textView.layout.getLineEnd(maxLines - 1).let { lastCharFirstLine ->
                textView.text
                        .subSequence(0, lastCharFirstLine)
                        .trimEnd()
                        // keep the text whole when trimming would leave nothing before the ellipsis
                        .let {
                            // For example, a 30-char trimmed prefix becomes 27 chars plus the
                            // ellipsis, while a prefix of 3 or fewer chars is kept whole.
                            if (it.length >= ELLIPSIS_CHAR_LENGTH + 1)
                                it.subSequence(0, it.length - ELLIPSIS_CHAR_LENGTH)
                            else
                                it
                        }
                        .apply { textView.text = "$this$ELLIPSIS_CHAR" }
            }
        }
    }

    // Layout and lineCount are current only when the view is laid out with nothing pending.
    if (ViewCompat.isLaidOut(textView) && !textView.isLayoutRequested) {
        maybeElipsize()
    } else {
        textView.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                    ) {
                        // Detaching first makes the listener run for one layout only, even if the
                        // new text causes further layouts.
                        view.removeOnLayoutChangeListener(this)
                        maybeElipsize()
                    }
                }
        )
    }
}

internal fun TextView.addInputFilter(filter: InputFilter) {
    // copyOf with one extra slot leaves a null at the end, which the new filter fills, so it goes
    // after the existing filters.
    val initialArraySize = filters.size + 1
    setFilters(filters.copyOf(initialArraySize).apply {
        this[initialArraySize - 1] = filter
    })
}

internal fun TextView.removeInputFilter(filter: InputFilter) {
    // Matches by equals and removes only the first occurrence; an absent filter leaves the array
    // untouched.
    val idx = filters.indexOfFirst { it == filter }.takeIf { it >= 0 } ?: return
    val finalArraySize = filters.size - 1
    setFilters(arrayOfNulls<InputFilter>(finalArraySize).apply {
        // Entries before idx are copied unchanged and later ones shift down; for example, removing
        // index 1 from [a, b, c] gives [a, c].
        forEachIndexed { index, _ ->
            this[index] = if (index < idx) {
                filters[index]
            } else {
                filters[index + 1]
            }
        }
    })
}
