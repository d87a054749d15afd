/*
 * On invoke, renders the navigateToFormPath call with its bridge id and payload as text.
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class NavigateToFormPathMessage(
    private val bridgeId: String,
    private val payload: String
) : () -> String {
    override fun invoke(): String {
        return "navigateToFormPath($bridgeId) =  $payload"
    }
}
