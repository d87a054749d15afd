package com.lorroza.android.platform.fragment

import androidx.fragment.app.Fragment
import com.lorroza.android.core.fragment.putArgument as putCoreArgument

/**
 * Adds [value] to the fragment's arguments under [key], keeping the other arguments.
 */
fun Fragment.putArgument(key: String, value: Any?) = putCoreArgument(key, value)
