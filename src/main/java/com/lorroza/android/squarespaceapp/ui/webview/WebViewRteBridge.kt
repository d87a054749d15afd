/*
 * Relays events and commands between a JavaScript rich text editor page in a WebView and the blog
 * editor view model for one block. The page calls onChange and onValueChange with JSON strings,
 * which Gson turns into typed objects and forwards with blockId wrapped in BlockId. The other
 * methods build calls on window.editor, escaping text arguments, and pass each script to
 * JavascriptExecutor with a lambda that logs it.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.blogeditor.BlockId
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorPostViewModel
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRteHtml

class WebViewRteBridge internal constructor(
    private val blogEditorPostViewModel: BlogEditorPostViewModel,
    private val javascriptExecutor: JavascriptExecutor,
    private val gson: Gson,
    val blockId: String
) {

    /**
     * Javascript interface method that is invoked every time the underlying text editor content changes.
     */
    @Suppress("UNUSED")
    @JavascriptInterface
    fun onChange(payload: String) {

        // We take the event and pass it on to the view model.
        // The event is a javascript interface limitation that only allows sending String values. We must
        // deserialize it within this class and have a strong typing for it.
        // See: WebViewRte
        try {
            // Gson yields null for an empty payload, so that case reaches neither the log nor the
            // view model.
            val rte = gson.fromJson(payload, WebViewRte::class.java)

            if (rte != null) {
                LOG.debug { "onChange = $rte" }
                blogEditorPostViewModel.onRteStateChange(rte, BlockId(blockId))
            }
        } catch (e: Throwable) {
            LOG.error(e) { "Failed to deserialize payload into rte event: $payload" }
        }
    }

    @Suppress("UNUSED")
    @JavascriptInterface
    fun onValueChange(payload: String) {
        try {
            // Only the html field of the parsed object is forwarded.
            val html = gson.fromJson(payload, WebViewRteHtml::class.java)

            if (html != null) {
                LOG.debug { "onValueChange = $html" }
                blogEditorPostViewModel.onHtmlChange(html.html, BlockId(blockId))
            }
        } catch (e: Throwable) {
            LOG.error(e) { "Failed to deserialize payload into html: $payload" }
        }
    }

    fun execCommand(command: String) {
        val javascript = "window.editor.execCommand('$command')"
        javascriptExecutor.execute(javascript) { LOG.debug { javascript } }
    }

    fun setContent(html: String) {
        // Backslashes are doubled before quotes are escaped, so O'Neil becomes O\'Neil; the
        // reverse order would turn the added backslash into \\ and end the string early.
        val javascript = "window.editor.setContent('${html.replace("\\", "\\\\").replace("'", "\\'")}')"
        javascriptExecutor.execute(javascript) { LOG.debug { javascript } }
    }

    fun createEditor(placeholder: String) {
        val javascript = "window.editor.createEditor('${placeholder.replace("\\", "\\\\").replace("'", "\\'")}')"
        javascriptExecutor.execute(javascript) { LOG.debug { javascript } }
    }

    fun insertMarkdown(markdown: String, selectInserted: Boolean) {
        // Markdown goes into a backtick template literal, so escapeSpecialCharacters also escapes
        // backticks and dollar signs; selectInserted is written as a bare true or false.
        val javascript =
            "window.editor.insertMarkdown(`${markdown.escapeSpecialCharacters()}`, $selectInserted)"
        javascriptExecutor.execute(javascript) { LOG.debug { javascript } }
    }

    fun addHighlightToSelection() {
        javascriptExecutor.execute("window.editor.addHighlightToSelection()") {
            LOG.debug { "window.editor.addHighlightToSelection()" }
        }
    }

    fun removeHighlightFromSelection() {
        javascriptExecutor.execute("window.editor.removeHighlightFromSelection()") {
            LOG.debug { "window.editor.removeHighlightFromSelection()" }
        }
    }

    companion object {
        /**
         * The factory registers the bridge under this name, so the page reaches it as window.app.
         */
        const val INTERFACE_NAME = "app"
        const val WEBVIEW_URL = "file:///android_asset/rte/index.html"

        private val LOG = Logger(WebViewRteBridge::class)
    }
}
