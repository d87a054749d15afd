package com.lorroza.android.core.editor

/**
 * Decides which URLs an editor web view loads itself, and the query parameters it adds to them.
 */
interface RequestInterceptor {

    /**
     * @return true if the URL may be loaded in the web view, false to open it elsewhere
     */
    fun isWhitelisted(url: String): Boolean

    /**
     * Query parameters added to each URL the web view loads.
     */
    fun getQueryParams(): Map<String, String>
}
