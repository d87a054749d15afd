/*
 * Property delegate for the editor preview status that refreshes the view model's menu on each
 * real change and logs maximize or minimize events when a transition finishes.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PreviewStatusDelegate(initialValue: EditorPreviewStatus,
                            private val vm: EditorViewModel) : ObservableProperty<EditorPreviewStatus>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: EditorPreviewStatus, newValue: EditorPreviewStatus) {
        if (oldValue != newValue) {
            vm.updateMenuItems()
            // Only changes leaving TRANSITIONING are logged: TRANSITIONING to OPEN counts as
            // maximize and TRANSITIONING to CLOSED as minimize, while a direct CLOSED to OPEN
            // change only refreshes the menu.
            if (oldValue == EditorPreviewStatus.TRANSITIONING && newValue == EditorPreviewStatus.OPEN) {
                vm.productEventLogger.pageEditor().onEditorMaximize()
                vm.eventLogger.click("pageEditor", "maximizeButton")
            } else if (oldValue == EditorPreviewStatus.TRANSITIONING && newValue == EditorPreviewStatus.CLOSED) {
                vm.productEventLogger.pageEditor().onEditorMinimize()
                vm.eventLogger.click("pageEditor", "minimizeButton")
            }
        }
    }
}
