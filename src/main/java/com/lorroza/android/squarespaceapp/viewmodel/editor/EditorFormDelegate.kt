/*
 * Property delegate that, when the editor form actually changes, pushes whether any form is
 * showing to the view model and then refreshes its menu.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorForm
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class EditorFormDelegate(initialValue: EditorForm,
                         private val vm: EditorViewModel) : ObservableProperty<EditorForm>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: EditorForm, newValue: EditorForm) {
        if (oldValue != newValue) {
            // Emits true for any form other than NONE, so a change from X to Y emits true again
            // and only a change to NONE emits false.
            vm.formVisibilityObservable.onNext(newValue != EditorForm.NONE)
            vm.updateMenuItems()
        }
    }
}
