/*
 * On invoke, renders the resolve call as one line of bridge id and payload.
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class ResolveMessage(
    private val bridgeId: String,
    private val payload: String
) : () -> String {
    override fun invoke(): String {
        return "resolve($bridgeId) =  $payload"
    }
}
