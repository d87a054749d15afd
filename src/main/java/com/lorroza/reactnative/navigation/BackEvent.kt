package com.lorroza.reactnative.navigation

import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

/**
 * Tells JS that the back button was pressed in the panel host with this view tag.
 */
internal class BackEvent(viewTag: Int) : Event<BackEvent>(viewTag) {

  override fun getEventName(): String {
    return EVENT_NAME
  }

  override fun dispatch(rctEventEmitter: RCTEventEmitter) {
    rctEventEmitter.receiveEvent(viewTag, eventName, WritableNativeMap())
  }

  companion object {
    const val EVENT_NAME = "topBack"
  }
}
