/*
 * Backs the error text of an IntInputView. Only an assignment that actually changes the value
 * reaches configureError, and null turns the error off.
 */
package com.lorroza.android.commerce.common.ui.view

import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty

internal class ErrorDelegate(initialValue: CharSequence?, private val view: IntInputView) :
    ObservableProperty<CharSequence?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        if (oldValue != newValue) {
            view.configureError(newValue)
        }
    }
}
