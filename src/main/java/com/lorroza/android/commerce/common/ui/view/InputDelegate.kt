/*
 * Backs the integer value of an IntInputView. A changed value is written into the edit text as its
 * decimal string, or as null when cleared, and the view's own text listener is passed along with
 * it.
 */
package com.lorroza.android.commerce.common.ui.view

import com.lorroza.android.commerce.common.extensions.android.text.setTextWithoutCallbacks
import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty

internal class InputDelegate(initialValue: Int?, private val view: IntInputView) :
    ObservableProperty<Int?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        if (oldValue != newValue) {
            view.binding.intInputEditText.setTextWithoutCallbacks(
                newValue?.toString(),
                view.onTextChangedListener
            )
        }
    }
}
