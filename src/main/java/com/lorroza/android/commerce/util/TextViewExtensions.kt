/*
 * Extension functions on TextView. One sets text and, once layout is ready, cuts it to a line
 * limit and adds an ellipsis character. The other two add or remove an InputFilter by building a
 * new filters array and assigning it.
 */
package com.lorroza.android.commerce.util

import android.text.InputFilter
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat

/** Clip TextView at a certain number of lines with an ellipsis at the end */
fun TextView.setTextEllipsizedAtMaxLines(text: CharSequence?, maxLines: Int) {
    fun ellipsize(maxLines: Int) {
        // Line data is only valid once the view is laid out and no layout is pending. Otherwise
        // the truncation waits for the next layout pass.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            if (lineCount > maxLines) {
                val lineEndIndex = layout.getLineEnd(maxLines - 1)
                var end = this.text.subSequence(0, lineEndIndex)
                end = end.trimEnd()
                // The trimmed text loses its last ELLIPSIS_CHAR_LENGTH characters only when it is
                // longer than that. For example, "Hello worl" (10 chars) becomes "Hello w…", but
                // "Hey" stays whole as "Hey…".
                if (end.length !in 0..ELLIPSIS_CHAR_LENGTH) {
                    end = end.subSequence(0, end.length - ELLIPSIS_CHAR_LENGTH)
                }
                setText("$end$ELLIPSIS_CHAR")
            }
        } else {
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
                    // The listener removes itself first, so the truncation runs once and its own
                    // setText cannot trigger it again.
                    view.removeOnLayoutChangeListener(this)
                    if (lineCount > maxLines) {
                        val lineEndIndex = layout.getLineEnd(maxLines - 1)
                        var end = this@setTextEllipsizedAtMaxLines.text.subSequence(0, lineEndIndex)
                        end = end.trimEnd()
                        if (end.length !in 0..ELLIPSIS_CHAR_LENGTH) {
                            end = end.subSequence(0, end.length - ELLIPSIS_CHAR_LENGTH)
                        }
                        setText("$end$ELLIPSIS_CHAR")
                    }
                }
            })
        }
    }

    setText(text)
    if (!this.text.isNullOrEmpty()) {
        // maxLines is raised to at least 1, so getLineEnd(maxLines - 1) never gets a negative
        // index. Null or empty text skips truncation.
        ellipsize(Math.max(1, maxLines))
    }
}

fun TextView.addInputFilter(filter: InputFilter) {
    val size: Int = this.filters.size
    // copyOf pads the extra slot with null, and the next line fills it. The filter is appended
    // after any existing ones.
    val filterSet: Array<InputFilter?> = this.filters.copyOf(size + 1)
    filterSet[size] = filter
    this.filters = filterSet
}

fun TextView.removeInputFilter(filter: InputFilter) {
    // indexOf compares with equals, and only the first matching filter is removed. If there is no
    // match, the filters stay unchanged.
    val index: Int = this.filters.indexOf(filter)
    if (index >= 0) {
        // The new array is one element shorter. Entries after the removed index move down by one.
        this.filters = Array(this.filters.size - 1) {
            if (it < index) {
                this.filters[it] // unchanged
            } else {
                this.filters[it + 1] // shifted since we removed an element
            }
        }
    }
}

private const val ELLIPSIS_CHAR = '…'
private const val ELLIPSIS_CHAR_LENGTH = 3
