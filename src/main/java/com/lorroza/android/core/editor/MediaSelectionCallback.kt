package com.lorroza.android.core.editor

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

/**
 * Picks media for a web view's file chooser.
 */
interface MediaSelectionCallback {

    /**
     * The web view asks for files; [filePathCallback] must be answered with the selection, or
     * null when cancelled.
     */
    fun onMediaSelectionRequested(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams? = null
    )

    fun onMediaSelectionCancelled()

    fun onMediaSelected(mediaList: List<Uri>)
}
