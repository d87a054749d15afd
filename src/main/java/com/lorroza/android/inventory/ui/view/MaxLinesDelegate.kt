package com.lorroza.android.inventory.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class MaxLinesDelegate(
    initialValue: Int,
    private val view: BaseTextInputView<*>
) : ObservableProperty<Int>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        // Values below 1 are applied as 1; input type and caps stay unchanged.
        if (oldValue != newValue) {
            view.configureMaxLines(newValue)
        }
    }
}
