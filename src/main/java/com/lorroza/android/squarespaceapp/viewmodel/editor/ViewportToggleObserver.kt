/*
 * Property delegate that, after every assignment, adds or replaces the action_toggle_viewport menu
 * entry with a visible item enabled according to the new value, then reassigns the view model's
 * menuItemRenderables, leaving other entries as they were.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.squarespaceapp.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ViewportToggleObserver(
    initialValue: Boolean,
    private val model: EditorViewModel
) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        model.menuItemRenderables = model.menuItemRenderables + Pair(
                R.id.action_toggle_viewport,
                MenuItemRenderable(
                    isVisible = true,
                    isEnabled = newValue
                )
            )
    }
}
