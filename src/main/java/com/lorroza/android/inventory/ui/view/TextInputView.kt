/*
 * Supplies the concrete layout for BaseTextInputView: it inflates the text input binding into this
 * view and exposes that binding's edit text and input layout as the members the base class
 * declares.
 */
package com.lorroza.android.inventory.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorroza.android.inventory.databinding.ViewTextInputNewBinding

/**
 * [TextInputView] is a [BaseTextInputView] with a [TextInputEditText].
 */
class TextInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : BaseTextInputView<ViewTextInputNewBinding>(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this view as the parent attaches the inflated layout's views directly under it.
     */
    override fun initViewBinding(): ViewTextInputNewBinding = ViewTextInputNewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Resolved from the binding on every access rather than stored in a field.
     */
    override val editText: TextInputEditText get() = binding.textInputEditText

    /**
     * Resolved from the binding on every access, like the edit text above.
     */
    override val inputLayout: TextInputLayout get() = binding.textInputLayout
}
