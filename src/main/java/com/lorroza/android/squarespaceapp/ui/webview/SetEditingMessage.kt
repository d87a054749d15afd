/*
 * On invoke, renders the setEditing call as one line of bridge id and payload.
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class SetEditingMessage(
    private val bridgeId: String,
    private val payload: String
) : () -> String {
    override fun invoke(): String {
        return "setEditing($bridgeId) =  $payload"
    }
}
