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
        // Without an inputLayout the hint is set on editText itself, so it still shows either way.
        if (oldValue != newValue) {
            if (view.inputLayout != null) {
                view.inputLayout?.hint = newValue
            } else {
                view.editText.hint = newValue
            }
        }
    }
}
