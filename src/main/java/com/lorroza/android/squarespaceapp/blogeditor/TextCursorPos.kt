package com.lorroza.android.squarespaceapp.blogeditor

/**
 * Position data passed over from the WebView of a text block to the native views.
 * - @param blockHeight The height of the WebView content, passed in explicitly from the WebView.
 * - @param cursorBottom  The y PosY of the last cursor selection.
 */

data class TextCursorPos(val blockHeight: Int, val cursorBottom: Float)
