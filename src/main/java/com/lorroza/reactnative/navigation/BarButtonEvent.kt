/*
 * Event fired when a bar button is pressed: dispatch sends the button id, as an "id" map entry, to
 * the view with the given tag.
 */
package com.lorroza.reactnative.navigation

import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

internal class BarButtonEvent(
  viewTag: Int,
  private val barButtonId: String
) : Event<BarButtonEvent>(viewTag) {

  override fun getEventName(): String {
    // Dispatch uses this same key as the event name, not RN_EVENT_NAME.
    return CUSTOM_EVENT_STORAGE_KEY
  }

  override fun dispatch(rctEventEmitter: RCTEventEmitter) {
    val event = WritableNativeMap()
    event.putString("id", barButtonId)
    rctEventEmitter.receiveEvent(viewTag, eventName, event)
  }

  companion object {
    const val RN_EVENT_NAME = "onPressBarButton"
    const val CUSTOM_EVENT_STORAGE_KEY = "onPressBarButtonKey"
  }
}
