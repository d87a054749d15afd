/*
 * On invoke, renders the logEvent call as one line of bridge id and payload.
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class LogEventMessage(
    private val bridgeId: String,
    private val payload: String
) : () -> String {
    override fun invoke(): String {
        return "logEvent($bridgeId) =  $payload"
    }
}
