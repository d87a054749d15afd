/*
 * Adds entries to a fragment's arguments, merging them into the existing bundle in place or
 * creating a new one.
 */
package com.lorroza.android.commerce.common.extensions

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

fun Fragment.putArgument(key: String, value: Any?) {
    putArguments(key to value)
}

fun Fragment.putArguments(vararg pairs: Pair<String, Any?>) {
    val new = bundleOf(*pairs)
    // Keys already present are overwritten by the new values.
    arguments = arguments?.apply {
        putAll(new)
    } ?: new
}
