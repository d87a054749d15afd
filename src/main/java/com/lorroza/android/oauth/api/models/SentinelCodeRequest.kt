/*
 * Carries an authorization code, redirect URI and code verifier, all private.
 */
package com.lorroza.android.oauth.api.models

data class SentinelCodeRequest(
    private val code: String,
    private val redirectUri: String,
    private val codeVerifier: String
)
