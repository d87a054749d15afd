/*
 * Delegate for the input type that forwards each change to configureInputType.
 */
package com.lorroza.android.commerce.common.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class TextInputTypeProperty(
    defaultValue: Int,
    private val view: BaseTextInputView
) : ObservableProperty<Int>(defaultValue) {

    /**
     * Runs after storing, so the view reads the new type.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        if (oldValue != newValue) {
            view.configureInputType(newValue)
        }
    }
}
