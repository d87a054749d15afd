/*
 * On invoke, renders the setCurrentPage call as one line of bridge id and payload.
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class SetCurrentPageMessage(
    private val bridgeId: String,
    private val payload: String
) : () -> String {
    override fun invoke(): String {
        return "setCurrentPage($bridgeId) =  $payload"
    }
}
