/*
 * Delegate for the helper text that forwards each changed value to configureHelperText.
 */
package com.lorroza.android.commerce.common.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class HelperTextProperty(
    defaultValue: CharSequence?,
    private val view: BaseTextInputView
) : ObservableProperty<CharSequence?>(defaultValue) {

    /**
     * Runs after the new value is stored; equal values make no call.
     */
    override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        if (oldValue != newValue) {
            view.configureHelperText(newValue)
        }
    }
}
