package com.lorroza.android.asset.external

import java.io.IOException

/**
 * Thrown by [MediaServiceAuthenticator] when the media service token cannot be renewed, so the
 * failing call ends with an error instead of a 401.
 */
class AuthenticatorException(message: String) : IOException(message)
