/*
 * Callbacks for form value changes and actions, which by default do nothing.
 */
package com.lorroza.reactnative.jsf

import com.google.gson.JsonObject

interface JsfInteractionListener {
  fun onChange(newValues: JsonObject) {}
  fun onAction(action: String, props: JsonObject? = null) {}
}
