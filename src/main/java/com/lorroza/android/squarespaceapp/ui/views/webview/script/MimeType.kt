package com.lorroza.android.squarespaceapp.ui.views.webview.script

/**
 * Collect MIME types into a single place.
 * This allows multiple classes to quickly determine which content type to use in a standard way.
 */
internal object MimeType {

    /**
     * Matched exactly against a response's MIME type to decide whether script tags are injected.
     */
    internal const val HTML = "text/html"

    /**
     * Used both as the type of served assets and in the injected script tags.
     */
    internal const val JAVASCRIPT = "text/javascript"
}
