package com.lorroza.android.oauth.auth

import com.lorroza.android.squarespaceapi.model.MemberAccount

/**
 * Callbacks for the events of the login process.
 */
interface OAuthConsumer {

    /**
     * Subclass respond to token retrieval
     */
    fun onLoginCompleted(memberAccount: MemberAccount)

    /**
     * Login Start callback
     */
    fun onLoginStart()

    /**
     * Triggered when WebView is loading.
     */
    fun onWebViewLoading()

    /**
     * Triggered when WebView has loaded.
     */
    fun onWebViewLoaded()

    /**
     * Called when the user navigates back.
     */
    fun onNavigationBack()

    /**
     * Triggered when any error occurs during the login process
     */
    fun onError(exception: Exception)
}
