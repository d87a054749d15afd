/*
 * Property delegate for a nullable account permission; after every assignment, including one that
 * keeps the same value, it asks the view model to rebuild its menu items.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.datamodel.AccountPermission
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AccountPermissionObserver(initialValue: AccountPermission?, private val model: EditorViewModel): ObservableProperty<AccountPermission?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: AccountPermission?, newValue: AccountPermission?) {
        model.updateMenuItems()
    }
}
