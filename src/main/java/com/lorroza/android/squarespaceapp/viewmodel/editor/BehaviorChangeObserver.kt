/*
 * Property delegate for the current behavior. After every assignment it refreshes the menu items,
 * re-registers the view model's change streams and recomputes the title, in that order.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.Behavior
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class BehaviorChangeObserver(initialValue: Behavior?, private val model: EditorViewModel): ObservableProperty<Behavior?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Behavior?, newValue: Behavior?) {
        model.updateMenuItems()
        model.registerForChanges()
        model.updateTitle()
    }
}
