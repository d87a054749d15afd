/*
 * Toggles the toolbar's webViewProgressBar from a Boolean; false sets GONE, so the hidden bar
 * gives up its layout space.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.view.View

internal class WebViewProgressVisibilityListener(private val fragment: EditorFragment) : (Boolean) -> Unit by { show ->
  with(fragment.binding.toolbarLayout.webViewProgressBar) {

    visibility = if (show) View.VISIBLE else View.GONE
  }
}
