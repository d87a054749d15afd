package com.lorroza.android.squarespaceapp.ui.fragments

import android.view.View

internal class ToolbarOverlayVisibilityListener(private val fragment: EditorFragment) : (Boolean) -> Unit by { show ->
  with(fragment.binding.toolbarLayout.toolbarOverlay) {

    // The overlay is visible only while show is true, and GONE otherwise.
    visibility = if (show) View.VISIBLE else View.GONE
  }
}
