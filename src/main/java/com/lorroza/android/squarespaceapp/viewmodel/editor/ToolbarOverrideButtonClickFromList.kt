/*
 * Zero-argument click callback that, like ToolbarOverrideButtonClick, passes the captured button's
 * id to the view model's click handler when invoked.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.squarespaceapp.datamodel.EditorToolbarOverrideButton

internal class ToolbarOverrideButtonClickFromList(
    private val viewModel: EditorViewModel,
    private val button: EditorToolbarOverrideButton
) : () -> Unit {
    override fun invoke() = viewModel.onEditorToolbarOverrideButtonClick(button.id)
}
