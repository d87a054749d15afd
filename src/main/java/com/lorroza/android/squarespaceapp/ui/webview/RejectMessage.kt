/*
 * On invoke, renders the reject call as one line of bridge id and payload.
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class RejectMessage(
    private val bridgeId: String,
    private val payload: String
) : () -> String {
    override fun invoke(): String {
        return "reject($bridgeId) =  $payload"
    }
}
