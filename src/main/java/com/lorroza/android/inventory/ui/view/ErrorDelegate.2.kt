package com.lorroza.android.inventory.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ErrorDelegate(
    initialValue: CharSequence?,
    private val view: TextInputPlaceholderView
) : ObservableProperty<CharSequence?>(initialValue) {
    /**
     * Skipped when unchanged, so the error is only toggled on a real change.
     */
    override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        if (oldValue != newValue) {
            view.configureError(newValue)
        }
    }
}
