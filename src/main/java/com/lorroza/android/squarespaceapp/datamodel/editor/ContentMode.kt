/*
 * Sealed set of display states: preview (optionally demo), edit variants, opening a given editor
 * form, create, and close.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.EditorForm

sealed class ContentMode {
    data class Preview(val isDemo: Boolean = false) : ContentMode()
    object Edit : ContentMode()
    object EditIgnoreFocused : ContentMode()
    data class EditOpenForm(val editorForm : EditorForm) : ContentMode()
    object Create : ContentMode()
    object Close : ContentMode()
}
