/*
 * Stores fragment arguments by merging key-value pairs into its Bundle, and reads them back
 * lazily, throwing IllegalArgumentException when the bundle, the key or a value of the expected
 * type is absent.
 */
package com.lorroza.android.asset.extensions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

fun Fragment.putArgument(key: String, value: Any?) {
    putArguments(key to value)
}

fun Fragment.putArguments(vararg pairs: Pair<String, Any?>) {
    val args = bundleOf(*pairs)
    // An existing Bundle is updated in place, so earlier keys remain unless overwritten; a new
    // Bundle is set only when none exists.
    arguments = arguments?.let {
        it.putAll(args)
        it
    } ?: args
}

inline fun <reified T> Fragment.argument(key: String): Lazy<T> = lazy {
    val args = arguments ?: throw IllegalArgumentException("$this has no arguments")
    try {
        args.getOrThrow<T>(key)
    } catch (e: IllegalArgumentException) {
        throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key $key. Did you create the Fragment using its static create method?",
                e)
    }
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Bundle.getOrThrow(key: String): T {
    if (!containsKey(key)) {
        throw IllegalArgumentException("Bundle missing key $key")
    }
    // A key holding null also throws, because the failed cast and a null value both reach the
    // elvis branch.
    return get(key) as? T
            ?: throw IllegalArgumentException("Bundle value with key $key is not of type ${T::class}")
}
