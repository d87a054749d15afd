/*
 * On invoke, renders the setToolbarVisibility call with its bridge id and payload as text.
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class SetToolbarVisibilityMessage(
    private val bridgeId: String,
    private val payload: String
) : () -> String {
    override fun invoke(): String {
        return "setToolbarVisibility($bridgeId) =  $payload"
    }
}
