/*
 * Forwards one EditorToolbarOverrideButtonRenderable per call to renderToolbarOverrideNavButton,
 * unlike the list-based menu listener.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import com.lorroza.android.squarespaceapp.ui.renderables.EditorToolbarOverrideButtonRenderable

internal class ToolbarOverrideNavListener(private val fragment: EditorFragment) :
    (EditorToolbarOverrideButtonRenderable) -> Unit by fragment::renderToolbarOverrideNavButton
