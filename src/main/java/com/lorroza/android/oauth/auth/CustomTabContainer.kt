package com.lorroza.android.oauth.auth

import android.net.Uri

/**
 * OAuthManager hands this container to every SocialLoginProvider it creates for social logins.
 */
interface CustomTabContainer {
    /**
     * Load the given URI in a Custom Tab.
     */
    fun load(uri: Uri)

    /**
     * Clean Up and get rid of any state
     */
    fun cleanUp()
}
