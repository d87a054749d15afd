package com.lorroza.android.inventory.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ErrorDelegate(
    initialValue: CharSequence?,
    private val view: BaseTextInputView<*>
) : ObservableProperty<CharSequence?>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: CharSequence?,
        newValue: CharSequence?
    ) {
        // Equal values are skipped; null disables the error state, and any other value enables it.
        if (oldValue != newValue) {
            view.configureError(newValue)
        }
    }
}
