package com.lorroza.android.api.connectedaccounts

/**
 * Error thrown if the user cancels the operation.
 */
class ConnectedAccountsCancelledException : Exception("User cancelled the operation.")
