/*
 * Delegate for the line limit that forwards each changed value to configureMaxLines.
 */
package com.lorroza.android.commerce.common.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class MaxLinesProperty(
    defaultValue: Int,
    private val view: BaseTextInputView
) : ObservableProperty<Int>(defaultValue) {

    /**
     * Runs after storing; values below 1 are raised to 1 later.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        if (oldValue != newValue) {
            view.configureMaxLines(newValue)
        }
    }
}
