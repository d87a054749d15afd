/*
 * Boolean property delegate that asks EditorViewModel to refresh menu items on every assignment,
 * including ones that leave the value unchanged.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class MenuRefreshDelegate(
    initialVal: Boolean,
    private val vm: EditorViewModel

) : ObservableProperty<Boolean>(initialVal) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        vm.updateMenuItems()
    }
}
