/*
 * On invoke, renders the editorBundleInitialized call with its bridge id and payload as one line.
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class EditorBundleInitializedMessage(
    private val bridgeId: String,
    private val payload: String
) : () -> String {
    override fun invoke(): String {
        return "editorBundleInitialized($bridgeId) =  $payload"
    }
}
