/*
 * An EditText that passes every selection change to an optional listener and keeps that listener
 * from re-entering itself. setSelectionAndPreventChanges uses this to install a listener that
 * moves the cursor back to a computed position whenever the user moves it.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.lorroza.android.commons.util.Logger

class SelectionPropagatingEditText : AppCompatEditText {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  var selectionChangedListener: ((Int, Int) -> Unit)? = null
  private var isIgnoringUpdates = false

  override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    super.onSelectionChanged(selStart, selEnd)

    // If the listener calls setSelection, this method runs again while the flag is still set and
    // returns, so the listener cannot recurse.
    if (isIgnoringUpdates) return

    isIgnoringUpdates = true
    selectionChangedListener?.invoke(selStart, selEnd)
    isIgnoringUpdates = false
  }

  // Forces the user's cursor selection to be updated if the user changes the selection
  fun setSelectionAndPreventChanges(forcedSelection: () -> Int) {
    setSelection(forcedSelection())
    // This replaces any listener set before. forcedSelection is evaluated again on each change, so
    // the position can depend on the text at that moment.
    selectionChangedListener = { _, _ ->
      try {
        setSelection(forcedSelection())
      } catch (tr: Throwable) {
        LOG.error("Failed to set selection to end of $text", tr)
      }
    }
  }

  companion object {
    private val LOG = Logger(SelectionPropagatingEditText::class)
  }
}
