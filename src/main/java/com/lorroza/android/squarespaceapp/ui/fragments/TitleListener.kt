/*
 * Forwards each TitleRenderable to the fragment's renderTitle.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import com.lorroza.android.squarespaceapp.ui.renderables.TitleRenderable

internal class TitleListener(private val fragment: EditorFragment) :
    (TitleRenderable) -> Unit by fragment::renderTitle
