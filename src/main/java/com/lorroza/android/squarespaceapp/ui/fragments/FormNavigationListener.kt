/*
 * Forwards Push navigation renderables to the fragment's renderForm; its function type accepts no
 * other FormNavigationRenderable case.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable

internal class FormNavigationListener(private val fragment: EditorFragment) :
    (FormNavigationRenderable.Push) -> Unit by fragment::renderForm
