/*
 * Reports an unusable activity result, carrying a short reason string.
 */
package com.lorroza.android.api.connectedaccounts

class ConnectedAccountsInvalidResultException(val errorMessage: String) : Exception()
