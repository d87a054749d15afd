package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.lorroza.android.commons.util.Logger

/**
 * An [androidx.appcompat.widget.AppCompatEditText] that syncs its selection
 * changes to [selectionChangedListener].
 */
class SelectionPropagatingEditText : AppCompatEditText {
    /**
     * Re-entrancy guard so a listener that calls setSelection doesn't recurse.
     */
    private var isIgnoringUpdates = false

    var selectionChangedListener: ((start: Int, end: Int) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * super runs first, so the selection is already applied before the listener sees it.
     */
    override fun onSelectionChanged(start: Int, end: Int) {
        super.onSelectionChanged(start, end)

        // When we receive a selection changed event, notify our listener, but make sure it
        // doesn't trigger further onSelectionChanged events.
        if (isIgnoringUpdates) return
        isIgnoringUpdates = true
        selectionChangedListener?.invoke(start, end)
        isIgnoringUpdates = false
    }

    /**
     * A shortcut for setting the selection, and then preventing further selection
     * changes. Prevent selection changes with subsequent calls to setSelection().
     */
    fun setSelectionAndPreventChanges(forcedSelection: () -> Int) {
        // forcedSelection is re-evaluated on every change, so it can track the current text, e.g.
        // its length. Any previous selectionChangedListener is replaced.
        setSelection(forcedSelection())
        selectionChangedListener = { _, _ ->
            runCatching {
                setSelection(forcedSelection())
            }.onFailure { error ->
                LOG.error("Failed to set selection to end of $text", error)
            }
        }
    }

    companion object {
        private val LOG: Logger = Logger(SelectionPropagatingEditText::class)
    }
}
