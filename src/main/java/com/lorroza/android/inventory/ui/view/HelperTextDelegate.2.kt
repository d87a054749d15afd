package com.lorroza.android.inventory.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class HelperTextDelegate(
    initialValue: CharSequence?,
    private val view: TextInputPlaceholderView
) : ObservableProperty<CharSequence?>(initialValue) {
    /**
     * Skipped when unchanged, so assigning null while already null leaves the helper disabled.
     */
    override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        if (oldValue != newValue) {
            view.configureHelperText(newValue)
        }
    }
}
