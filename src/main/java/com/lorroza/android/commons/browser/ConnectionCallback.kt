package com.lorroza.android.commons.browser

/**
 * Told by [CustomTabActivityHelper] how binding to the Custom Tabs service went.
 */
interface ConnectionCallback {

    fun onCustomTabsConnected()

    /**
     * Called once loadUri may be used, with or without a connected session.
     */
    fun onCustomTabsReadyToLoad()

    fun onCustomTabsDisconnected()
}
