/*
 * Holds a message, "unknown error" by default, or wraps another exception instead.
 */
package com.lorroza.android.api.connectedaccounts

class ConnectedAccountsRetrieveException: Exception {
    constructor(message: String = "unknown error") : super(message)
    constructor(exception: Exception) : super(exception)
}
