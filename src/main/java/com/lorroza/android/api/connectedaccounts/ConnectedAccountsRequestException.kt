/*
 * Wraps a failure while requesting the authorization URL from the server.
 */
package com.lorroza.android.api.connectedaccounts

class ConnectedAccountsRequestException(throwable: Throwable) : Exception(throwable)
