/*
 * Reports the whole text after every change parsed as an Int, or null when it is empty,
 * non-numeric or beyond Int range.
 */
package com.lorroza.android.commerce.common.ui.supplementary

import com.lorroza.android.commerce.ui.stubs.TextChangedListener

class IntTextChangedListener(private val onChange: (Int?) -> Unit) : TextChangedListener {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onChange(s.toString().toIntOrNull())
    }

}
