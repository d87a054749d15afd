/*
 * Reads typed fields from an event body, giving false or null when the key is absent.
 */
@file:JvmName("JsEventKt")

package com.lorroza.android.mobileweb.bridge

fun JsEvent.getBooleanValueOrFalse(name: String): Boolean {
  return body.takeIf { it.has(name) }?.get(name)?.asBoolean ?: false
}

fun JsEvent.getStringValueOrNull(name: String): String? {
  return body.takeIf { it.has(name) }?.get(name)?.asString
}
