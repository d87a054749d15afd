package com.lorroza.android.inventory.ui.supplementary

import android.text.Editable
import android.text.TextWatcher

/**
 * [TextWatcher] with no-op [beforeTextChanged] and [afterTextChanged], so implementations
 * only need to provide [onTextChanged].
 */
interface TextChangedListener : TextWatcher {
    /**
     * Left empty by default; LongTextChangedListener overrides it to record the length before the
     * edit.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
    override fun afterTextChanged(s: Editable) { }
}
