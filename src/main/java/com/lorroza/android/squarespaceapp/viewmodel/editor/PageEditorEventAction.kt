/*
 * Behavior callback that forwards the page-editor event name captured at construction to whichever
 * Behavior it is invoked with.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.PageEditorEvent
import com.lorroza.android.squarespaceapp.viewmodel.editor.behavior.Behavior

internal class PageEditorEventAction(private val event: PageEditorEvent.EventName) : (Behavior) -> Unit {
    override fun invoke(behavior: Behavior) {
        behavior.onPageEditorEvent(event)
    }
}
