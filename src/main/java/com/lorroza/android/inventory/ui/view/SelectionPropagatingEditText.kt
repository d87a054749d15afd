package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.lorroza.android.commons.util.Logger

/**
 * Edit text that reports selection changes to [selectionChangedListener].
 *
 * Changes to the selection made from inside the listener are not reported again, so the
 * listener may adjust the selection without recursing.
 */

class SelectionPropagatingEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    companion object {
        private val LOG = Logger(SelectionPropagatingEditText::class)
    }

    /**
     * Any changes that are to be made when the current selection of a view has changed.
     * Receives the index of the start and end of the current selection.
     */
    var selectionChangedListener: ((Int, Int) -> Unit)? = null
    private var isIgnoringUpdates: Boolean = false

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The base widget always gets the change, even while the listener's own updates are
        // ignored.
        super.onSelectionChanged(selStart, selEnd)
        if (isIgnoringUpdates) {
            return
        }
        // Set before invoking so that a setSelection call inside the listener re-enters, returns
        // at the check above and cannot recurse.
        isIgnoringUpdates = true
        selectionChangedListener?.invoke(selStart, selEnd)
        isIgnoringUpdates = false
    }

    /**
     * Set selection immediately and force later selection changes back to the indicated selection.
     * @param forcedSelection a function to get the forced selection.
     */
    fun setSelectionAndPreventChanges(forcedSelection: () -> Int) {
        setSelection(forcedSelection())
        // Replaces any current listener. forcedSelection is called again on each change, so the
        // forced index can follow text that has changed since.
        selectionChangedListener = { _, _ ->
            runCatching {
                setSelection(forcedSelection())
            }.onFailure {
                LOG.error("Failed to set selection to end of $text", it)
            }
        }
    }
}
