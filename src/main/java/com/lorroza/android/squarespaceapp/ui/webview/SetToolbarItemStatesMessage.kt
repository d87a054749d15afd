/*
 * On invoke, renders the setToolbarItemStates call with its bridge id and payload as text.
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class SetToolbarItemStatesMessage(
    private val bridgeId: String,
    private val payload: String
) : () -> String {
    override fun invoke(): String {
        return "setToolbarItemStates($bridgeId) =  $payload"
    }
}
