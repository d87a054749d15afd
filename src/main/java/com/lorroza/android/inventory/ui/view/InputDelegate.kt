/*
 * Backs the placeholder view's input property so that each assignment that changes the text
 * re-renders it, ellipsized, into the placeholder's edit text.
 */
package com.lorroza.android.inventory.ui.view

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class InputDelegate(
    initialValue: CharSequence?,
    private val view: TextInputPlaceholderView
) : ObservableProperty<CharSequence?>(initialValue) {
    /**
     * Runs after the new value is stored, so the render call reads the updated input.
     */
    override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        // Assigning a value equal to the current one, including null again, skips the re-render.
        if (oldValue != newValue) {
            view.ellipsizeAndRenderInputText()
        }
    }
}
