/*
 * Builds debug text for intents and bundles, expanding array and nested-bundle extras so their
 * contents are shown instead of identity strings. Also provides a string-extra lookup that throws
 * when the extra is missing.
 */
package com.lorroza.android.squarespaceapp.util.extensions

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.UiThread
import java.util.Arrays

@UiThread
fun Intent.asString(): String {
    // Null extras print as "null".
    val extrasString = extras?.asString()
    return "$this Extras { $extrasString }"
}

fun Intent.getStringExtraOrThrow(key: String): String {
    return getStringExtra(key) ?: throw NullPointerException("String Extra not found: $key")
}

@UiThread
fun Bundle.asString(): String {
    return "Bundle[${TextUtils.join(", ", keySet().map { key -> entryString(key) })}]"
}

@UiThread
private fun Bundle.entryString(key: String): CharSequence {
    // Arrays are expanded element by element, so an IntArray of 1 and 2 becomes [1, 2]. Nested
    // bundles recurse through asString.
    var obj = get(key)
    when(obj) {
        is IntArray     -> obj = Arrays.toString(obj)
        is ByteArray    -> obj = Arrays.toString(obj)
        is BooleanArray -> obj = Arrays.toString(obj)
        is ShortArray   -> obj = Arrays.toString(obj)
        is LongArray    -> obj = Arrays.toString(obj)
        is FloatArray   -> obj = Arrays.toString(obj)
        is DoubleArray  -> obj = Arrays.toString(obj)
        is Array<*>     -> obj = Arrays.toString(obj)
        is Bundle       -> obj = obj.asString()
        else -> {}
    }
    return "${key}=${obj}"
}
