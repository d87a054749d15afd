package com.lorroza.android.commerce.ui.stubs

import android.text.Editable
import android.text.TextWatcher

/**
 * A text watcher that only reacts to onTextChanged, so it can be written as a lambda.
 */
fun interface TextChangedListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable) {
        // no-op
    }
}
