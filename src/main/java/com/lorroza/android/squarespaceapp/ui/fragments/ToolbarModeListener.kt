/*
 * Forwards each EditorToolbarMode value to the fragment's renderToolbarMode.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import com.lorroza.android.squarespaceapp.viewmodel.editor.EditorToolbarMode

internal class ToolbarModeListener(private val fragment: EditorFragment) :
    (EditorToolbarMode) -> Unit by fragment::renderToolbarMode
