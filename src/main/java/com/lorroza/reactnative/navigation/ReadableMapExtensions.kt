/*
 * Typed ReadableMap lookups that give a default or null for a missing key; the boolean and string
 * ones also fall back when the stored type differs.
 */
package com.lorroza.reactnative.navigation

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType

fun ReadableMap.getBooleanProp(key: String, defaultValue: Boolean = false): Boolean =
    if (this.hasKey(key) && this.getType(key) == ReadableType.Boolean) this.getBoolean(key) else defaultValue

fun ReadableMap.getStringProp(key: String): String? =
    if (this.hasKey(key) && this.getType(key) == ReadableType.String) this.getString(key) else null

fun ReadableMap.getMapProp(key: String): ReadableMap? =
    if (this.hasKey(key)) this.getMap(key) else null
