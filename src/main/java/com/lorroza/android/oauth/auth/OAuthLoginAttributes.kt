package com.lorroza.android.oauth.auth

import android.net.Uri
import androidx.annotation.VisibleForTesting

/**
 * Encompasses all relevant data needed for OAuth to be triggered.
 */
data class OAuthLoginAttributes(
    val clientId: String,
    val oAuthPath: String,
    val redirectSchema: String,
    val redirectHost: String,
    val redirectCode: String,
    val trackerSessionId: String,
    val shouldEnableSignUp: Boolean = false,
    val shouldShowLandOnSignUpScreen: Boolean = false,
    val extraQueryParams: Map<String, String> = mapOf()
) {

    /**
     * Returns redirect uri string by combining all other the values provided in the given model. [redirectSchema],
     * [redirectHost], and [redirectCode].
     */
    @VisibleForTesting
    val redirectUri: String
        get() {
            return Uri.Builder()
                .scheme(redirectSchema)
                .authority(redirectHost)
                .path(redirectCode)
                .build()
                .toString()
        }
}
