package com.lorroza.android.inventory.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class TextInputTypeDelegate(
    initialValue: Int,
    private val view: BaseTextInputView<*>
) : ObservableProperty<Int>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        // The given flags get text class and autocorrect unless they name another class, keeping
        // the current max lines and caps.
        if (oldValue != newValue) {
            view.configureInputType(newValue)
        }
    }
}
