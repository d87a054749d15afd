/*
 * Backs the helper text of an IntInputView. Only an assignment that actually changes the value
 * reaches configureHelperText, and null turns the helper off.
 */
package com.lorroza.android.commerce.common.ui.view

import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty

internal class HelperTextDelegate(initialValue: CharSequence?, private val view: IntInputView) :
    ObservableProperty<CharSequence?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        if (oldValue != newValue) {
            view.configureHelperText(newValue)
        }
    }
}
