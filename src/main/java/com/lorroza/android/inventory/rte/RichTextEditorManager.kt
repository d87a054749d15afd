/*
 * Forwards rich text edits from React Native script code to native views. onChange parses the
 * reference as a UUID, finds the view in the registry and passes the data to its
 * RichTextEditorCallback, doing nothing when the lookup returns null.
 */
package com.lorroza.android.inventory.rte

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.lorroza.reactnative.toolkit.ReactViewRegistry

import java.util.UUID

class RichTextEditorManager(
    reactContext: ReactApplicationContext,
    private val viewRegistry: ReactViewRegistry
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName() = NAME

    @ReactMethod
    fun onChange(reference: String, data: String) {
        (viewRegistry.getView(UUID.fromString(reference)) as RichTextEditorCallback?)?.onChange(data)
    }

    interface RichTextEditorCallback {
        fun onChange(richText: String)
    }

    companion object {
        private const val NAME = "RichTextEditorManager"
    }
}
