/*
 * Delegate for the caps setting that forwards each change to configureAllCaps.
 */
package com.lorroza.android.commerce.common.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class TextAllCapsProperty(
    defaultValue: Boolean,
    private val view: BaseTextInputView
) : ObservableProperty<Boolean>(defaultValue) {

    /**
     * Runs after storing, so the view reads the new value.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (oldValue != newValue) {
            view.configureAllCaps(newValue)
        }
    }
}
