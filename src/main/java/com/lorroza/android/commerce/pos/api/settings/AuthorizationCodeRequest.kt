/*
 * Pairs a payment provider type with a location id to request an authorization code.
 */
package com.lorroza.android.commerce.pos.api.settings

data class AuthorizationCodeRequest(val paymentProviderType: String, val locationId: String)
