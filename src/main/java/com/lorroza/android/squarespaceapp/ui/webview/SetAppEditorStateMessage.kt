/*
 * On invoke, renders the setAppEditorState call with its bridge id and payload as text.
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class SetAppEditorStateMessage(
    private val bridgeId: String,
    private val payload: String
) : () -> String {
    override fun invoke(): String {
        return "setAppEditorState($bridgeId) =  $payload"
    }
}
