/*
 * Serves the JavaScript calls onChanged and onAction under the module name ReactRenderManager.
 * Each call converts its ReadableMap to a Gson JsonObject, then posts to the main-thread handler.
 * That handler looks up the view by reference in the registry and forwards the payload to the
 * view's interaction listener.
 */
package com.lorroza.reactnative.jsf

import android.os.Handler
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.google.gson.JsonObject
import com.lorroza.android.commons.util.Logger
import com.lorroza.reactnative.jsf.extensions.get
import com.lorroza.reactnative.toolkit.ReactViewRegistry
import com.lorroza.reactnative.toolkit.arguments.asJsonObject

class ReactRenderManager(
  reactContext: ReactApplicationContext,
  private val reactViewRegistry: ReactViewRegistry,
  private val mainHandler: Handler
) : ReactContextBaseJavaModule(reactContext) {
  internal var logger: Logger = Logger(ReactRenderManager::class)

  constructor(
    reactContext: ReactApplicationContext,
    reactViewRegistry: ReactViewRegistry
  ) : this(reactContext, reactViewRegistry, Handler(reactContext.mainLooper))

  override fun getName() = "ReactRenderManager"

  @ReactMethod
  fun onChanged(reference: String, data: ReadableMap) {
    logger.info { "onChanged triggered for $reference." }

    val payload: JsonObject = data.asJsonObject()

    mainHandler.post {
      // If no view is registered under the reference, or it has no listener, the event is silently
      // dropped.
      reactViewRegistry[reference]
        ?.interaction
        ?.onChange(payload)
    }
  }

  @ReactMethod
  fun onAction(reference: String, action: String, value: ReadableMap?) {
    logger.info { "onAction triggered for $reference with action: $action." }

    // A null value from JavaScript is passed to the listener as a null payload.
    val payload: JsonObject? = value?.asJsonObject()

    mainHandler.post {
      reactViewRegistry[reference]
        ?.interaction
        ?.onAction(action, payload)
    }
  }
}
