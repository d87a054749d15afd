/*
 * Delegates that pass each new error value to the owning view's configureError after the property
 * has stored it; the class serves BaseTextInputView, and the factory function gives
 * TextInputPlaceholderView the same behaviour.
 */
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
        // Reassigning an equal value makes no call; for BaseTextInputView a null value switches
        // the error slot off, and without an inputLayout nothing changes.
        if (oldValue != newValue) {
            view.configureError(newValue)
        }
    }
}

/**
 * The same delegate for a [TextInputPlaceholderView].
 */
internal fun ErrorDelegate(
    initialValue: CharSequence?,
    view: TextInputPlaceholderView
): ObservableProperty<CharSequence?> = object : ObservableProperty<CharSequence?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        if (oldValue != newValue) {
            view.configureError(newValue)
        }
    }
}
