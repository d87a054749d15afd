/*
 * Delegates that write each new hint to the owning view after the property has stored it. For
 * BaseTextInputView the hint goes on the TextInputLayout when there is one and on the bare edit
 * text otherwise; the factory function writes it to the placeholder binding's layout.
 */
package com.lorroza.android.inventory.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class HintDelegate(
    initialValue: CharSequence?,
    private val view: BaseTextInputView<*>
) : ObservableProperty<CharSequence?>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: CharSequence?,
        newValue: CharSequence?
    ) {
        // A styled hint attribute that is absent reads as null, which equals the initial null, so
        // no hint is written at all.
        if (oldValue != newValue) {
            if (view.inputLayout != null) {
                view.inputLayout?.hint = newValue
            } else {
                view.editText.hint = newValue
            }
        }
    }
}

/**
 * The same delegate for a [TextInputPlaceholderView].
 */
internal fun HintDelegate(
    initialValue: CharSequence?,
    view: TextInputPlaceholderView
): ObservableProperty<CharSequence?> = object : ObservableProperty<CharSequence?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        if (oldValue != newValue) {
            view.binding.textInputPlaceholderLayout.hint = newValue
        }
    }
}
