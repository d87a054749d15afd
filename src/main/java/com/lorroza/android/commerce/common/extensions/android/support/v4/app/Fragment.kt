/*
 * Adds entries to a Fragment's arguments Bundle, merging into any existing Bundle instead of
 * replacing it.
 */
package com.lorroza.android.commerce.common.extensions.android.support.v4.app

import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf

internal fun Fragment.putArgument(key: String, value: Any?) {
    putArguments(key to value)
}

internal fun Fragment.putArguments(vararg pairs: Pair<String, Any?>) {
    arguments = bundleOf(*pairs).let { bundle ->
        arguments?.apply {
            putAll(bundle)
        } ?: bundle
    }
}
