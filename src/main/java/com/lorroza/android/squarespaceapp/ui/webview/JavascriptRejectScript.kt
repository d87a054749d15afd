/*
 * Holds a finished script string and hands it back unchanged on every invoke.
 */
package com.lorroza.android.squarespaceapp.ui.webview

private class JavascriptRejectScript(private val script: String) : () -> String {
    override fun invoke(): String {
        return script
    }
}
