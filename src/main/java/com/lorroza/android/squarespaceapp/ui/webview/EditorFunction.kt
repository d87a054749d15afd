/*
 * Builds JavaScript from a lambda that runs with this object, including its args, as receiver, and
 * trims the result.
 */
package com.lorroza.android.squarespaceapp.ui.webview

import com.google.gson.JsonObject

open class EditorFunction(private val javascript: EditorFunction.() -> String) {
    val args = JsonObject()

    override fun toString(): String {
        return javascript().trim()
    }
}
