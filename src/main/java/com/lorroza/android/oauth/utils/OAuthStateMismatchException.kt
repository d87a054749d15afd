package com.lorroza.android.oauth.utils

/**
 * Thrown when the state returned with the redirect is not the state sent with the request.
 */
class OAuthStateMismatchException : Exception("OAuth state mismatch")
