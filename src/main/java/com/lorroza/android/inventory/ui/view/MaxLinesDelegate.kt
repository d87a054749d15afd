/*
 * Delegates that reapply the edit text's line limit when maxLines changes; the placeholder version
 * then also re-ellipsizes and re-renders its input text.
 */
package com.lorroza.android.inventory.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class MaxLinesDelegate(
    initialValue: Int,
    private val view: BaseTextInputView<*>
) : ObservableProperty<Int>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        // The delegate starts at 0, so the init block's default of 1 counts as a change;
        // configureInputType raises values below 1 to 1, so 0 also gives a single line.
        if (oldValue != newValue) {
            view.configureMaxLines(newValue)
        }
    }
}

/**
 * The same delegate for a [TextInputPlaceholderView].
 */
internal fun MaxLinesDelegate(
    initialValue: Int,
    view: TextInputPlaceholderView
): ObservableProperty<Int> = object : ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        if (oldValue != newValue) {
            view.configureMaxLines(newValue)
            view.ellipsizeAndRenderInputText()
        }
    }
}
