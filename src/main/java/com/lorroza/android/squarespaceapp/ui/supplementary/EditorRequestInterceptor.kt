/*
 * Decides which editor request URLs are whitelisted and which query parameters they get. A URL
 * qualifies only when the stored site identifier exists and the URL's host equals the host the
 * environment derives from that identifier.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary

import com.lorroza.android.api.environments.Env
import com.lorroza.android.authstore.UserStore
import com.lorroza.android.core.editor.RequestInterceptor
import com.lorroza.android.core.extensions.hostForIdentifier
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class EditorRequestInterceptor @Inject constructor(
    private val env: Env,
    private val userStore: UserStore
) : RequestInterceptor {

    override fun isWhitelisted(url: String): Boolean {
        val siteIdentifier = userStore.siteIdentifier ?: return false
        val requestUrl = url.toHttpUrlOrNull()
        // An unparsable URL gives a null host, which never equals the expected host, so the method
        // returns false.
        return requestUrl?.host == env.hostForIdentifier(siteIdentifier)
    }

    override fun getQueryParams(): Map<String, String> {
        return mapOf(
            "noredirect" to "true"
        )
    }
}
