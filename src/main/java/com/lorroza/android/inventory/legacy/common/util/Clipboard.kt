package com.lorroza.android.inventory.legacy.common.util

import android.content.ClipData
import android.content.ClipboardManager

import javax.inject.Inject

/**
 * Wrapper for the [ClipboardManager] which facilitates copying the given [CharSequence] to the clipboard.
 * */
class Clipboard
@Inject constructor(
    private val clipboardManager: ClipboardManager
) {
    /**
     * Copies the [text] to the clipboard.
     */
    fun copyText(text: CharSequence) = with(ClipData.newPlainText(null, text)) {
        // The clip has a null label. It replaces whatever primary clip the clipboard already held.
        clipboardManager.setPrimaryClip(this)
    }
}
