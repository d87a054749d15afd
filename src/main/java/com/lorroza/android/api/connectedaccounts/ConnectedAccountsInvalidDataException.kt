/*
 * Wraps a failure while reading or handling a redirect intent's data.
 */
package com.lorroza.android.api.connectedaccounts

class ConnectedAccountsInvalidDataException(throwable: Throwable) : Exception(throwable)
