/*
 * Builds a text line naming the clearEditorToolbarOverride call, its bridge id and payload, only
 * when invoked.
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class ClearEditorToolbarOverrideMessage(
    private val bridgeId: String,
    private val payload: String
) : () -> String {
    override fun invoke(): String {
        return "clearEditorToolbarOverride($bridgeId) =  $payload"
    }
}
