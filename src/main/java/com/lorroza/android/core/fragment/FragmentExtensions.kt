/*
 * Merges pairs into a Fragment's arguments, creating the bundle if none exists; repeated keys take
 * the new value.
 */
package com.lorroza.android.core.fragment

import androidx.fragment.app.Fragment

import androidx.core.os.bundleOf

fun Fragment.putArgument(key: String, value: Any?) = putArguments(key to value)

fun Fragment.putArguments(vararg pairs: Pair<String, Any?>) {
    val bundle = bundleOf(*pairs).let { arguments?.apply { putAll(it) } ?: it }
    arguments = bundle
}
