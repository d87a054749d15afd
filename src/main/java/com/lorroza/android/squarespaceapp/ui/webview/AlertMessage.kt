/*
 * Formats an alert bridge call as text: bridge id b1 and payload p give "alert(b1) =  p".
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class AlertMessage(
    private val bridgeId: String,
    private val payload: String
) : () -> String {
    override fun invoke(): String {
        return "alert($bridgeId) =  $payload"
    }
}
