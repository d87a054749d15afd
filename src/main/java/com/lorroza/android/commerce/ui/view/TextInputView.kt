/*
 * Supplies BaseTextInputView with the layout to inflate and with getters that look up its edit
 * text and optional input layout by id.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorroza.android.commerce.R

class TextInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseTextInputView(context, attrs, defStyleAttr, defStyleRes) {

    @LayoutRes
    override val layoutResourceId = R.layout.view_text_input

    /**
     * The child is looked up on every access rather than cached, so it reflects whatever hierarchy
     * is inflated at the time.
     */
    override val editText: TextInputEditText get() = findViewById(R.id.textInputEditText)

    override val inputLayout: TextInputLayout? get() = findViewById(R.id.textInputLayout)

}
