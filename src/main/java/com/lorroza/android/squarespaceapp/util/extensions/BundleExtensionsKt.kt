/*
 * Bundle lookup that fails fast, naming the key, when a string is absent or null.
 */
package com.lorroza.android.squarespaceapp.util.extensions

import android.os.Bundle

fun Bundle.getStringOrThrow(key: String): String {
    return getString(key) ?: throw NullPointerException("String Extra not found: $key")
}
