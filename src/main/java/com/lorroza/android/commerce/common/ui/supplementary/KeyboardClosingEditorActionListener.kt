package com.lorroza.android.commerce.common.ui.supplementary

import android.view.KeyEvent
import android.widget.TextView
import com.lorroza.android.commerce.common.util.KeyboardUtils

/**
 * Editor action listener that fires when the Done (6) event happens,
 * and hides the keyboard in response.
 */
class KeyboardClosingEditorActionListener : TextView.OnEditorActionListener {

    /**
     * Action 6 is IME_ACTION_DONE. Returning true consumes it; other actions return false so
     * default handling still runs.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == 6) { // Done
            KeyboardUtils.hideKeyboard(v)
            return true
        }
        return false
    }

}
