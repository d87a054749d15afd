package com.lorroza.android.commerce.pos.settings.payment

/**
 * Constants for the Square OAuth flow.
 */
object SquareOAuthConfig {
    /**
     * Redirect URL and request code used by the Square OAuth flow.
     */
    const val SQUARE_OAUTH_REDIRECT_URL = "example-app://external"
    const val SQUARE_OAUTH_REQUEST_CODE = 76
}
