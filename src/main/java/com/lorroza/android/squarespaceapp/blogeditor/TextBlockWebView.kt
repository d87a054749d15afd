/*
 * A WebView that reports each focus gain or loss to a caller-supplied callback.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.webkit.WebView

class TextBlockWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) :
    WebView(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Must be assigned before any focus change reaches this view, or the lateinit access throws.
     */
    lateinit var onFocusChanged: (hasFocus: Boolean) -> Unit

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Runs after the platform's own focus handling has finished.
        onFocusChanged.invoke(focused)
    }
}
