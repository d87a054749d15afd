/*
 * Backs the hint of an IntInputView. Only an assignment that actually changes the value writes the
 * new text, which may be null, straight onto the inflated layout.
 */
package com.lorroza.android.commerce.common.ui.view

import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty

internal class HintDelegate(initialValue: CharSequence?, private val view: IntInputView) :
    ObservableProperty<CharSequence?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: CharSequence?, newValue: CharSequence?) {
        if (oldValue != newValue) {
            view.binding.intInputLayout.hint = newValue
        }
    }
}
