/*
 * Reads typed extras from an intent: one form throws when the extra is absent or mistyped, and the
 * others return a default or null.
 */
package com.lorroza.android.commerce.common.extensions

import android.content.Intent

@Throws(IllegalArgumentException::class)
inline fun <reified T : Any> Intent.getExtra(key: String): T {
    val bundle = requireNotNull(extras) {
        "Intent has no extras"
    }
    // Missing keys and wrong or null values are rethrown with one message, but a null extras
    // bundle throws outside this wrapping.
    try {
        require(bundle.containsKey(key)) { "Bundle missing key $key" }
        return bundle.get(key) as? T
            ?: throw IllegalArgumentException("Bundle value with key $key is not of type ${T::class}")
    } catch (e: IllegalArgumentException) {
        throw IllegalArgumentException("Intent missing expected extra", e)
    }
}

inline fun <reified T : Any> Intent.getExtraOrDefault(key: String, default: T): T {
    return extras
        ?.takeIf { it.containsKey(key) }
        ?.get(key)
        ?.let { it as? T }
        ?: default
}

inline fun <reified T> Intent.getExtraOrNull(key: String) =
    extras
        ?.takeIf { it.containsKey(key) }
        ?.get(key)
        ?.let { it as? T }
