package com.lorroza.android.api.connectedaccounts

/**
 * Error thrown if the user denies the request.
 */
data class ConnectedAccountsDeniedByUserException(val errorMessage: String? = null) : Exception(errorMessage)
