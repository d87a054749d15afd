package com.lorroza.android.asset.model

/**
 * Media library authorization of the signed-in site; its token is traded for a media service
 * access token.
 */
data class RefreshToken(val token: String)
