/*
 * Builds cursor geometry from the top and bottom JSON numbers, using 0 for either one when it is
 * missing.
 */
@file:JvmName("WebViewRteJsonDeserializerKt")

package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.JsonObject

internal fun JsonObject.toWebViewRteCursor(): WebViewRte.CursorPos {
    val top = getAsJsonPrimitive("top")?.asFloat ?: 0f
    val bottom = getAsJsonPrimitive("bottom")?.asFloat ?: 0f
    // Height is always computed, never read: top 12.5 and bottom 30 give 17.5.
    val height = bottom - top
    return WebViewRte.CursorPos(
        top = top,
        bottom = bottom,
        height = height
    )
}
