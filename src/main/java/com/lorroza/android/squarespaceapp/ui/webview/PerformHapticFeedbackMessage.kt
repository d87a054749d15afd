/*
 * On invoke, renders the performHapticFeedback call with its bridge id and payload as text.
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class PerformHapticFeedbackMessage(
    private val bridgeId: String,
    private val payload: String
) : () -> String {
    override fun invoke(): String {
        return "performHapticFeedback($bridgeId) =  $payload"
    }
}
