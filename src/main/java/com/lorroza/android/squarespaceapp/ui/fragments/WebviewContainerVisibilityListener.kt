/*
 * Toggles webviewContainer from a Boolean, reading it from the fragment's binding on every call;
 * false sets GONE.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.view.View

internal class WebviewContainerVisibilityListener(private val fragment: EditorFragment) : (Boolean) -> Unit by { show ->
  with(fragment.binding.webviewContainer) {

    visibility = if (show) View.VISIBLE else View.GONE
  }
}
