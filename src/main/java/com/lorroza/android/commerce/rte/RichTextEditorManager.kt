/*
 * Routes rich-text editor changes from JavaScript to a native view registered in the view registry
 * under a UUID.
 */
package com.lorroza.android.commerce.rte

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.lorroza.reactnative.toolkit.ReactViewRegistry
import java.util.UUID

class RichTextEditorManager(reactContext: ReactApplicationContext,private val viewRegistry: ReactViewRegistry) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = NAME

    @ReactMethod
    fun onChange(reference: String, data: String) {
        // A malformed reference makes UUID.fromString throw; a null lookup skips the call, while a
        // non-callback view fails the cast.
        val view = viewRegistry.getView(UUID.fromString(reference)) as RichTextEditorCallback?
        view?.onChange(data)
    }

    interface RichTextEditorCallback {
        fun onChange(richText: String)
    }

    companion object {
        private const val NAME = "RichTextEditorManager"
    }
}
