package com.lorroza.android.inventory.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class MaxLinesDelegate(
    initialValue: Int,
    private val view: TextInputPlaceholderView
) : ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        if (oldValue != newValue) {
            // The edit text's line limit is updated before re-rendering, because the ellipsis
            // point depends on maxLines.
            view.configureMaxLines(newValue)
            view.ellipsizeAndRenderInputText()
        }
    }
}
