package com.lorroza.android.mobileweb.network

import com.lorroza.android.core.editor.RequestInterceptor

/**
 * Adds a per-URL blocking decision on top of RequestInterceptor.
 */
interface MobileWebRequestInterceptor : RequestInterceptor {

    /**
     * @param url The string of the URL to intercept and act upon in the intercept method
     * @return Boolean indicating whether the provided URL should be blocked
     */
    fun isBlocked(url: String): Boolean
}
