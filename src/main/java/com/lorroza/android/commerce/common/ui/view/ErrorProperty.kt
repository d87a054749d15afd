/*
 * Delegate for the error text that forwards each changed value to configureError.
 */
package com.lorroza.android.commerce.common.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ErrorProperty(
    defaultValue: CharSequence?,
    private val view: BaseTextInputView
) : ObservableProperty<CharSequence?>(defaultValue) {

    /**
     * Runs after the new value is stored; equal values make no call.
     */
    override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        if (oldValue != newValue) {
            view.configureError(newValue)
        }
    }
}
