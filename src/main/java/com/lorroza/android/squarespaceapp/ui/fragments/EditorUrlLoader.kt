/*
 * Loads each URL it receives into the fragment's editor WebView.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

class EditorUrlLoader(private val fragment: EditorFragment): (String) -> Unit {
    override fun invoke(url: String) {
        fragment.binding.editorWebView.loadUrl(url)
    }
}
