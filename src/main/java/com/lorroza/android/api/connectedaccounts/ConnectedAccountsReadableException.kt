package com.lorroza.android.api.connectedaccounts

/**
 * For errors that are readable by the user
 */
data class ConnectedAccountsReadableException(val errorMessage: String? = null) : Exception(errorMessage)
