/*
 * Function object that passes each given string, with the held clipboard manager, to
 * setClipboardText.
 */
package com.lorroza.android.payments.ui.payment.detail

import androidx.compose.ui.platform.ClipboardManager

internal class CopyTextSecond(
    private val clipboardManager: ClipboardManager
) : (String) -> Unit {
    override fun invoke(text: String) = setClipboardText(clipboardManager, text)
}
