/*
 * Handles only the Done editor action: it hides the keyboard through KeyboardUtils and reports
 * that action as consumed.
 */
package com.lorroza.android.inventory.ui.supplementary

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.lorroza.android.commerce.common.util.KeyboardUtils

class KeyboardClosingEditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, action: Int, event: KeyEvent?): Boolean {
        var keyboardClosed = false
        if (action == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(view)
            keyboardClosed = true
        }
        // Returning false for any other action lets the TextView apply its default handling.
        return keyboardClosed
    }
}
