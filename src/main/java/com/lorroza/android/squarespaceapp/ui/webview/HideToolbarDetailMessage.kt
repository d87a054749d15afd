/*
 * On invoke, renders the hideToolbarDetail call with its bridge id and payload as text.
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class HideToolbarDetailMessage(
    private val bridgeId: String,
    private val payload: String
) : () -> String {
    override fun invoke(): String {
        return "hideToolbarDetail($bridgeId) =  $payload"
    }
}
