package com.lorroza.android.oauth.api.models

/**
 * Answer of the token endpoint: the access token given for the exchanged code.
 */
data class SentinelCodeResponse(
    val token: String
)
