/*
 * Exposes a React Native module named JsfManager that forwards form change and action events from
 * JavaScript to the native view registered under a reference. Each call converts its map to a
 * JsonObject on the calling thread, then posts the registry lookup and listener call to
 * mainHandler, which by default is bound to the main looper. Events for unregistered references,
 * or for views without an interaction listener, are dropped without error.
 */
package com.lorroza.reactnative.jsf

import android.os.Handler
import androidx.annotation.VisibleForTesting
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.google.gson.JsonObject
import com.lorroza.android.commons.util.Logger
import com.lorroza.reactnative.jsf.extensions.get
import com.lorroza.reactnative.toolkit.ReactViewRegistry
import com.lorroza.reactnative.toolkit.arguments.asJsonObject

class JsfManager(
  reactContext: ReactApplicationContext,
  private val reactViewRegistry: ReactViewRegistry,
  private val mainHandler: Handler
) : ReactContextBaseJavaModule(reactContext) {

  @VisibleForTesting
  internal var logger = Logger(JsfManager::class)

  /**
   * Defaults the handler to one on the context's main looper.
   */
  constructor(reactContext: ReactApplicationContext, reactViewRegistry: ReactViewRegistry) : this(
    reactContext,
    reactViewRegistry,
    Handler(reactContext.mainLooper)
  )

  @ReactMethod
  fun onChanged(reference: String, data: ReadableMap) {
    logger.info { "onChanged triggered for $reference." }
    val newValues: JsonObject = data.asJsonObject()
    mainHandler.post {
      val view = reactViewRegistry.get(reference)
      view?.interaction?.onChange(newValues)
    }
  }

  @ReactMethod
  fun onAction(reference: String, action: String, value: ReadableMap?) {
    logger.info { "onAction triggered for $reference with action: $action." }
    val actionValue: JsonObject? = value?.asJsonObject()
    mainHandler.post {
      val view = reactViewRegistry.get(reference)
      view?.interaction?.onAction(action, actionValue)
    }
  }

  override fun getName(): String = "JsfManager"
}
