/*
 * Lets native code route posted toolbar actions to a view's handler.
 */
package com.lorroza.reactnative.rte.view

import com.google.gson.JsonObject

interface RteToolbarContract {

  val messages: Messages?

  interface Messages {
    fun onPostMessage(action: String, value: JsonObject?)
  }
}
