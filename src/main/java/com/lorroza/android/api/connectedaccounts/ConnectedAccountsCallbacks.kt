/*
 * Callbacks for an authorization flow: started, completed with a nullable connected account id, or
 * failed.
 */
package com.lorroza.android.api.connectedaccounts

interface ConnectedAccountsCallbacks {
    fun onAuthStarted()
    fun onAuthComplete(connectedAccountId: String?)
    fun onAuthError(exception: Exception)
}
