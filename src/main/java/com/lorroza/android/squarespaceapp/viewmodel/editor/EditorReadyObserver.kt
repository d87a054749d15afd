/*
 * Property delegate for editor readiness. Every assignment refreshes the menu items; an assignment
 * of true also runs the queued editor-ready action, if any, then clears it and resets
 * isEditRequested.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class EditorReadyObserver(initialValue: Boolean, private val model: EditorViewModel): ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        model.updateMenuItems()
        if (newValue) {
            model.pendingEditorReadyRequest?.let {
                it.invoke()
                model.pendingEditorReadyRequest = null
                model.isEditRequested = false
            }
        }

    }
}
