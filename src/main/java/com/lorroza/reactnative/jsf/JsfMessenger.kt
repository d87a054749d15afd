package com.lorroza.reactnative.jsf

import com.facebook.react.bridge.ReadableMap
import com.google.gson.JsonObject
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import com.lorroza.reactnative.toolkit.arguments.asWritableMap
import com.lorroza.reactnative.toolkit.arguments.of
import com.lorroza.reactnative.toolkit.messenger.ReactEventMessenger

/**
 * A utility class for sending messages on the JSF channel.
 */
class JsfMessenger(private val messenger: ReactEventMessenger) {
  /**
   * Send an action on the JSF channel.
   *
   * @param reference - A unique reference identifying the JSF form.
   * @param action - The action ID that should be performed.
   * @param payload - A map of values related to the action.
   */
  fun sendAction(reference: String, action: String, payload: Map<String, Any> = mapOf()) {
    // Each map entry becomes a key/value pair written into a fresh bridge map. An empty map sends
    // an empty payload.
    sendAction(reference, action, ArgumentUtils.createMap().of(*payload.toList().toTypedArray()) as ReadableMap)
  }

  /**
   * Send an action on the JSF channel.
   *
   * @param reference - A unique reference identifying the JSF form.
   * @param action - The action ID that should be performed.
   * @param payload - A JSON object representing values related to the action.
   */
  fun sendAction(reference: String, action: String, payload: JsonObject) {
    // The JSON object is converted to a bridge map so both public overloads share one send path.
    sendAction(reference, action, payload.asWritableMap() as ReadableMap)
  }

  /**
   * Both public overloads end here, so every action goes out with the same message shape.
   */
  private fun sendAction(reference: String, action: String, payload: ReadableMap) {
    // Message shape: {reference, id, value}. JavaScript uses reference to pick the form and id as
    // the action ID.
    val message = ArgumentUtils.createMap().of(
        "reference" to reference,
        "id" to action,
        "value" to payload
    )

    // Sent as the "onAction" event, whatever the action ID is.
    messenger.sendMessage("onAction", message)
  }
}
