/*
 * Delegates that pass each new helper text to the owning view's configureHelperText after the
 * property has stored it; the class serves BaseTextInputView, and the factory function gives
 * TextInputPlaceholderView the same behaviour.
 */
package com.lorroza.android.inventory.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class HelperTextDelegate(
    initialValue: CharSequence?,
    private val view: BaseTextInputView<*>
) : ObservableProperty<CharSequence?>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: CharSequence?,
        newValue: CharSequence?
    ) {
        // An equal value makes no call; for BaseTextInputView a null value turns helper text off,
        // and with no inputLayout the call does nothing.
        if (oldValue != newValue) {
            view.configureHelperText(newValue)
        }
    }
}

/**
 * The same delegate for a [TextInputPlaceholderView].
 */
internal fun HelperTextDelegate(
    initialValue: CharSequence?,
    view: TextInputPlaceholderView
): ObservableProperty<CharSequence?> = object : ObservableProperty<CharSequence?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        if (oldValue != newValue) {
            view.configureHelperText(newValue)
        }
    }
}
