/*
 * Declares a login provider's lifecycle and callbacks; handleRedirectUri returns a Boolean, and
 * handleExternalToken may throw SocialAuthGenericException.
 */
package com.lorroza.android.oauth.auth

import com.lorroza.android.oauth.utils.SocialAuthGenericException

interface OAuthProvider {
    fun initialize()
    fun start()
    fun cleanUp()
    fun handleRedirectUri(uriString: String): Boolean
    fun onIrrecoverableError(e: Exception)

    @Throws(SocialAuthGenericException::class)
    fun handleExternalToken(token: String)
}
