/*
 * Hides the soft keyboard when the user presses a text field's Done action.
 */
package com.lorroza.android.commerce.ui.supplementary

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.lorroza.android.commerce.util.KeyboardUtils

class KeyboardClosingEditorActionListener : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Done is consumed by returning true; any other action returns false, so the framework
        // applies its default handling.
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                KeyboardUtils.hideKeyboard(v)
                true //consumed
            }
            else -> false //default edit handling
        }
    }
}
