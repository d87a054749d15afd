/*
 * Cuts a TextView's text after its last allowed line and ends it with a single ellipsis character.
 * It also adds or removes input filters by replacing the filters array. Truncation needs a
 * measured layout, so it runs at once when one exists, or else once after the next layout pass.
 */
package com.lorroza.android.inventory.util

import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import kotlin.math.max

private const val ELLIPSIS_CHAR = '\u2026'
/**
 * Number of characters dropped from the cut text before the ellipsis is appended, so the ellipsis
 * can fit on the last line.
 */
private const val ELLIPSIS_CHAR_LENGTH = 3

private fun TextView.ellipsizeAsync(maxLines: Int) {
    // Before measurement the layout is missing or stale, so line counts are not reliable yet.
    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                // Removed first so the listener fires only once, and the setText below cannot
                // truncate the text again through it.
                view.removeOnLayoutChangeListener(this)

                if (lineCount > maxLines) {
                    // Offset just past the last allowed line; with maxLines 2, it is the end of
                    // line index 1.
                    val ellipsizedEnd = layout.getLineEnd(maxLines - 1)

                    val ellipsizedText = text
                        .subSequence(0, ellipsizedEnd)
                        .trimEnd()
                        .let {
                            // Text of three or fewer characters is kept whole and only gets the
                            // ellipsis added.
                            if (it.length > ELLIPSIS_CHAR_LENGTH) {
                                it.subSequence(0, it.length - ELLIPSIS_CHAR_LENGTH)
                            } else {
                                it
                            }
                        }

                    setText("$ellipsizedText$ELLIPSIS_CHAR")
                }
            }
        })
    } else {
        if (lineCount > maxLines) {
            val ellipsizedEnd = layout.getLineEnd(maxLines - 1)

            val ellipsizedText = text
                .subSequence(0, ellipsizedEnd)
                .trimEnd()
                .let {
                    if (it.length > ELLIPSIS_CHAR_LENGTH) {
                        it.subSequence(0, it.length - ELLIPSIS_CHAR_LENGTH)
                    } else {
                        it
                    }
                }

            setText("$ellipsizedText$ELLIPSIS_CHAR")
        }
    }
}

/**
 * Will accurately ellipsize content [text] at the given [maxLines].
 */
fun TextView.setTextEllipsizedAtMaxLines(text: CharSequence?, maxLines: Int) {
    setText(text)

    if (!this.text.isNullOrEmpty()) {
        // Clamped so a maxLines of 0 or less still keeps one line and never asks for line index
        // -1.
        ellipsizeAsync(max(1, maxLines))
    }
}

/**
 * Add an InputFilter to an EditText for restricting input.
 */
fun TextView.addInputFilter(filter: InputFilter) {
    filters = filters + filter
}

/**
 * Remove an InputFilter from an EditText.
 */
fun TextView.removeInputFilter(filter: InputFilter) {
    val index = filters.indexOf(filter)

    if (index >= 0) {
        // Only the first match is removed, so a filter added twice needs two calls.
        filters = filters.filterIndexed { i, _ -> i != index }.toTypedArray()
    }
}
