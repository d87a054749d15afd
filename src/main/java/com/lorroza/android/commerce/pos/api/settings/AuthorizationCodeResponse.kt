/*
 * Holds an issued authorization code with its location id and expiry time, all kept as plain
 * strings.
 */
package com.lorroza.android.commerce.pos.api.settings

data class AuthorizationCodeResponse(val locationId: String, val authCode: String, val expiresAt: String)
