/*
 * Shows the fragment's editor WebView or sets it GONE, so it takes no layout space, depending on
 * the flag.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.view.View

class EditorWebViewVisibilityHandler(private val fragment: EditorFragment): (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        fragment.binding.editorWebView.visibility = if (show) View.VISIBLE else View.GONE
    }
}
