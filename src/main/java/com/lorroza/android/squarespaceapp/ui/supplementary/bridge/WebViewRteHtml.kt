/*
 * Wraps an HTML string that comes from the web rich-text editor.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

data class WebViewRteHtml(
    val html: String,
)
