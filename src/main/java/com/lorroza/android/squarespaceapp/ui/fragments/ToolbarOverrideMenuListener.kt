/*
 * Passes the full list of toolbar override button renderables to the fragment's
 * renderToolbarOverrideMenuButtons in one call.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import com.lorroza.android.squarespaceapp.ui.renderables.EditorToolbarOverrideButtonRenderable

internal class ToolbarOverrideMenuListener(private val fragment: EditorFragment) :
    (List<EditorToolbarOverrideButtonRenderable>) -> Unit by fragment::renderToolbarOverrideMenuButtons
