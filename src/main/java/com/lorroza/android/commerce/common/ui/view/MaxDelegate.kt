package com.lorroza.android.commerce.common.ui.view

import com.lorroza.android.commerce.common.ui.supplementary.LongInputFilter
import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty

/**
 * Backs an IntInputView's maximum. A changed value produces a fresh LongInputFilter, and assigning
 * it to inputFilter makes that delegate replace the old filter on the edit text.
 */
internal class MaxDelegate(initialValue: Int, private val view: IntInputView) : ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        if (oldValue != newValue) {
            view.inputFilter = LongInputFilter(newValue)
        }
    }
}
