/*
 * Property delegate that forwards a changed, non-null unsaved flag to the view model's current
 * behavior.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class UnsavedStateDelegate(
    initialValue: Boolean?,
    private val vm: EditorViewModel

) : ObservableProperty<Boolean?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean?, newValue: Boolean?) {
        if (oldValue != newValue) {
            // Null values and a missing current behavior are skipped, so a change from true to
            // null forwards nothing.
            newValue?.let { vm.currentBehavior?.updateUnsavedState(it) }
        }
    }
}
