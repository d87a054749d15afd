package com.lorroza.reactnative.toolkit.arguments

import android.os.Bundle
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap

/**
 * Compares through Long, so 3.0 is whole and 3.5 is not. Values beyond the Long range, and NaN,
 * never compare equal, so they count as not whole.
 */
private fun Number.isWholeNumber() = this.toLong().toDouble() == this.toDouble()

/**
 * Whole values come back as Long and others as Double, e.g. 42.0 gives 42L and 42.5 stays 42.5.
 */
fun ReadableMap.getNumber(key: String): Number = getDouble(key).let {
    if (it.isWholeNumber()) {
        it.toLong()
    } else {
        it
    }
}

fun ReadableArray.getNumber(index: Int): Number = getDouble(index).let {
    if (it.isWholeNumber()) {
        it.toLong()
    } else {
        it
    }
}

/**
 * Only Double, Int, String and Boolean are written; any other type, Long included, is skipped
 * without error.
 */
fun WritableMap.putPrimitive(key: String, any: Any) {
    when (any) {
        is Double -> putDouble(key, any)
        is Int -> putInt(key, any)
        is String -> putString(key, any)
        is Boolean -> putBoolean(key, any)
    }
}

fun WritableArray.pushPrimitive(any: Any) {
    when (any) {
        is Double -> pushDouble(any)
        is Int -> pushInt(any)
        is String -> pushString(any)
        is Boolean -> pushBoolean(any)
    }
}

/**
 * Whole numbers in nested maps become Long as well; values inside lists are copied unchanged.
 */
fun ReadableMap.toMapCorrect() = toHashMap().makeWholeNumberValuesLongs() as Map<String, Any>

fun Map<*, *>.makeWholeNumberValuesLongs(): Map<Any?, Any?> = mutableMapOf<Any?, Any?>().also { map ->
    forEach { entry ->
        entry.value.let {
            // Every whole Number, Int included, is stored as Long.
            when (it) {
                is Number -> if (it.isWholeNumber()) it.toLong() else it
                is Map<*, *> -> it.makeWholeNumberValuesLongs()
                else -> it
            }
        }.run { map[entry.key] = this }
    }
}

/**
 * Appends to this array and returns it so calls can be chained; an unsupported type such as Long
 * throws.
 */
fun WritableArray.of(vararg elements: Any?) : WritableArray {
    elements.forEach { element ->
        when (element) {
            null -> this.pushNull()
            is Int -> this.pushInt(element)
            is Double -> this.pushDouble(element)
            is Boolean -> this.pushBoolean(element)
            is String -> this.pushString(element)
            is WritableArray -> this.pushArray(element)
            is WritableMap -> this.pushMap(element)
            else -> throw IllegalArgumentException("Unsupported Type for WritableArray: $element")
        }
    }

    return this
}

/**
 * Pairs are written in order, so a repeated key keeps its last value; an unsupported type throws.
 */
fun WritableMap.of(vararg elements: Pair<String, Any?>) : WritableMap {
    elements.forEach { element ->
        val key = element.first
        val value = element.second

        when (value) {
            null -> this.putNull(key)
            is Int -> this.putInt(key, value)
            is Double -> this.putDouble(key, value)
            is Boolean -> this.putBoolean(key, value)
            is String -> this.putString(key, value)
            is WritableArray -> this.putArray(key, value)
            is WritableMap -> this.putMap(key, value)
            else -> throw java.lang.IllegalArgumentException("Unsupported Type for 'value' in WritableMap: key=$key, value=$value")
        }
    }

    return this
}

fun WritableMap.toBundle(): Bundle = Arguments.toBundle(this)!!
