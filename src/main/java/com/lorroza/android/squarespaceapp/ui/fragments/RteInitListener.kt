/*
 * Feeds one Float value to three fragment steps in a fixed order: RTE initialization, then the
 * preview toolbar menu, then progress opacity.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

internal class RteInitListener(private val fragment: EditorFragment) :
    (Float) -> Unit by {
      fragment.initializeRte(it)
      fragment.renderPreviewToolbarMenu(it)
      fragment.renderProgressOpacity(it)
    }
