package com.lorroza.android.commons.extensions

import android.content.ClipData
import android.content.Intent

/**
 * The intent with its extras, for logs and error messages.
 */
fun Intent.asString(): String {
    val extrasText = extras?.keySet()?.joinToString(prefix = "{", postfix = "}") { key ->
        @Suppress("DEPRECATION")
        "$key=${extras?.get(key)}"
    } ?: "{}"
    return "${toUri(0)} extras=$extrasText"
}

fun ClipData.toList(): List<ClipData.Item> = (0 until itemCount).map { getItemAt(it) }
