/*
 * Bridges a rich text toolbar between JavaScript and native views. Calls from JavaScript arrive at
 * postMessage, which looks up the registered view by its UUID and hands the action and converted
 * payload to that view's message handler. In the other direction, Messenger turns Gson payloads
 * into React maps and emits named events tagged with the toolbar's reference id.
 */
package com.lorroza.reactnative.rte.module

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lorroza.reactnative.rte.view.RteToolbarContract
import com.lorroza.reactnative.toolkit.ReactViewRegistry
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import com.lorroza.reactnative.toolkit.arguments.asJsonObject
import com.lorroza.reactnative.toolkit.arguments.asWritableArray
import com.lorroza.reactnative.toolkit.arguments.asWritableMap
import com.lorroza.reactnative.toolkit.arguments.of
import com.lorroza.reactnative.toolkit.context.ReactContextProvider
import com.lorroza.reactnative.toolkit.messenger.ReactEventMessenger

import java.util.UUID

class RteToolbarManager(
    context: ReactApplicationContext,
    private val reactViewRegistry: ReactViewRegistry
) : ReactContextBaseJavaModule(context) {

  companion object {
    /**
     * getName returns this, so JavaScript reaches the module under this name.
     */
    private const val MODULE_NAME = "RTEToolbarManager"
  }

  override fun getName(): String {
    return MODULE_NAME
  }

  @ReactMethod
  fun postMessage(referenceId: String, action: String, value: ReadableMap?) {
    (reactViewRegistry.getView(UUID.fromString(referenceId)) as? RteToolbarContract)?.let {
      it.messages?.onPostMessage(action, value?.asJsonObject())
    }
  }

  class Messenger(contextProvider: ReactContextProvider) : ReactEventMessenger(contextProvider) {

    fun setItemStates(referenceId: String, states: JsonObject) =
        sendMessage("onToolbarItemStatesChange",
            ArgumentUtils.createMap().of("toolbarItemStates" to states.asWritableMap()),
            referenceId
        )

    fun setOptions(referenceId: String, options: JsonArray) =
        sendMessage("onToolbarOptionsChange",
            ArgumentUtils.createMap().of("toolbarOptions" to options.asWritableArray()),
            referenceId
        )

    fun setSelectionRange(referenceId: String, range: JsonObject) =
        sendMessage("onSelectionRangeChange",
            ArgumentUtils.createMap().of("selectionRange" to range.asWritableMap()),
            referenceId
       )

    /**
     * Stamps the toolbar's id into the map under the key reference, then emits the map through the
     * inherited two-argument overload.
     */
    private fun sendMessage(event: String, map: WritableMap, referenceId: String) {
      map.putString("reference", referenceId)
      sendMessage(event, map)
    }
  }
}
