package com.lorroza.android.oauth.auth

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * Subclass of a Webview for login screen use with some default settings and behaviors specified.
 */
class OAuthLoginView : WebView {

    /**
     * Every constructor ends in init, so no instance skips the settings below.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defPrivacy: Boolean) : super(
        context,
        attrs,
        defStyle,
        defPrivacy
    ) {
        init()
    }

    /**
     * Set view behaviors and clean up
     */
    internal fun init() {
        settings.javaScriptEnabled = true
        settings.setSupportMultipleWindows(true)
        // Caching is disabled and then cleared, so pages from an earlier login session are not
        // reused.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        cleanUp()
    }

    /**
     * Clean up web view state and history
     */
    internal fun cleanUp() {
        // Passing true also removes the cache files on disk, not only in-memory entries.
        clearCache(true)
        clearHistory()
    }
}
