/*
 * Handles social login redirects; redirectCode defaults to "/social" and implementers may override
 * it, even with null.
 */
package com.lorroza.android.oauth.auth

import android.net.Uri
import com.lorroza.android.oauth.utils.SocialPathInvalidException

interface SocialRedirectHandler {
    val redirectCode: String? get() = "/social"

    @Throws(SocialPathInvalidException::class)
    fun handleSocialRedirect(uri: Uri)
}
