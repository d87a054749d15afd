/*
 * Tears down a WebView by detaching it from any parent and then destroying it, and reads a
 * WebResourceResponse body as text in its encoding.
 */
package com.lorroza.android.mobileweb.extensions

import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.core.extensions.readAsText

fun WebView.cleanup() {
    (parent as? ViewGroup)?.removeView(this)
        ?: Logger(WebView::class).error { "Could not find parent for WebView" }
    destroy()
}

fun WebResourceResponse.body(): String = data.readAsText(encoding)
