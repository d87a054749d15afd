package com.lorroza.android.inventory.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class HintDelegate(
    initialValue: CharSequence?,
    private val view: TextInputPlaceholderView
) : ObservableProperty<CharSequence?>(initialValue) {
    /**
     * The hint goes on the TextInputLayout, not the edit text, and only when the value changes.
     */
    override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        if (oldValue != newValue) {
            view.binding.textInputPlaceholderLayout.hint = newValue
        }
    }
}
