/*
 * Gives the authorization endpoint path and extra request parameters, empty by default.
 */
package com.lorroza.android.auth.sentinel

data class IdentityProvider(val urlPath: String, val customizations: Map<String, String> = emptyMap())
