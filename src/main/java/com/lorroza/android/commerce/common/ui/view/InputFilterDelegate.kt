/*
 * Swaps the value filter on an IntInputView's edit text. When the delegated filter changes, the
 * old filter is removed before the new one is added, so replacements do not pile up. Assigning the
 * initial value runs nothing here, so IntInputView attaches the first filter itself.
 */
package com.lorroza.android.commerce.common.ui.view

import com.lorroza.android.commerce.common.extensions.android.text.addInputFilter
import com.lorroza.android.commerce.common.extensions.android.text.removeInputFilter
import com.lorroza.android.commerce.common.ui.supplementary.LongInputFilter
import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty

internal class InputFilterDelegate(initialValue: LongInputFilter, private val view: IntInputView) :
    ObservableProperty<LongInputFilter>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: LongInputFilter, newValue: LongInputFilter) {
        if (oldValue != newValue) {
            view.binding.intInputEditText.removeInputFilter(oldValue)
            view.binding.intInputEditText.addInputFilter(newValue)
        }
    }
}
