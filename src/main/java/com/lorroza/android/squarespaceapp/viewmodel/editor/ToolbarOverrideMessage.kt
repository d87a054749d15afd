/*
 * Builds, on each call, text describing a received toolbar override request, embedding the
 * payload's toString output at that moment.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorToolbarOverride

internal class ToolbarOverrideMessage(private val toolbarOverride: EditorToolbarOverride) : () -> String {
    override fun invoke(): String = "Received toolbar override request with payload $toolbarOverride"
}
