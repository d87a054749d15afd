/*
 * Carries the unhandled redirect URI; the transformer treats it as irrecoverable.
 */
package com.lorroza.android.auth.sentinel

data class InvalidConfigurationException(val redirectUriString: String)
    : Exception("No activity declared in the manifest to handle the redirect uri: $redirectUriString")
