package com.lorroza.android.mobileweb.bridge

import com.google.gson.JsonObject

/**
 * Base class for creating MobileWeb js functions that can be executed in the WebView.
 *
 * @param javascript - JS expression
 */
open class MobileWebFunction(private val javascript: MobileWebFunction.() -> String) {
    /**
     * Filled in by the javascript lambda each time toString runs.
     */
    val args = JsonObject()

    /**
     * Trim removes the newlines and indentation the builders put around the call.
     */
    override fun toString() = javascript().trim()
}
