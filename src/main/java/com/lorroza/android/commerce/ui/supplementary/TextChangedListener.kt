/*
 * Gives TextWatcher's other two callbacks empty defaults, so implementers override only
 * onTextChanged.
 */
package com.lorroza.android.commerce.ui.supplementary

import android.text.Editable
import android.text.TextWatcher

interface TextChangedListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable) {
        // no-op
    }
}
