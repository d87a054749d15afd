/*
 * Copies text to the system clipboard as a plain-text clip with no label, replacing its primary
 * clip.
 */
package com.lorroza.android.commerce.common.util

import android.content.ClipData
import android.content.ClipboardManager

import javax.inject.Inject

class Clipboard @Inject constructor(private val clipboardManager: ClipboardManager) {
    fun copyText(text: CharSequence) =
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text))
}
