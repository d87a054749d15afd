/*
 * Delegate for the hint that writes each changed value onto the view's layout or field.
 */
package com.lorroza.android.commerce.common.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class HintProperty(
    defaultValue: CharSequence?,
    private val view: BaseTextInputView
) : ObservableProperty<CharSequence?>(defaultValue) {

    override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        if (oldValue != newValue) {
            // The material layout gets the hint when one exists; otherwise it goes straight onto
            // the edit text.
            if (view.getInputLayout() != null) {
                view.getInputLayout()?.hint = newValue
            } else {
                view.getEditText().hint = newValue
            }
        }
    }
}
