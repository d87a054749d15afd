/*
 * A function adapter that ignores the given behavior and asks the view model for layout editing.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.Behavior

class LayoutEditingRequest(private val model: EditorViewModel): Function1<Behavior, Unit> {
    override fun invoke(it: Behavior) {
        model.requestLayoutEditing()
    }
}
