package com.lorroza.android.api.connectedaccounts

/**
 * Error thrown if the connection finished without giving a connected account id.
 */
class ConnectedAccountsUnknownException : Exception("No connected account was returned.")
