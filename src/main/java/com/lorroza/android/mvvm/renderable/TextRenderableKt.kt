@file:JvmName("TextRenderableKt")

package com.lorroza.android.mvvm.renderable

import android.content.Context

// Nested TextRenderable arguments are resolved to text before formatting.
internal fun List<Any>.toFormatArgumentArray(context: Context): Array<Any?> {
    val size = size
    val arr = arrayOfNulls<Any>(size)

    // Order is kept, so positional specifiers such as %1$s match list positions.
    for (i in 0 until size) {
        var v = get(i)
        if (v is TextRenderable) v = v.resolve(context)
        arr[i] = v
    }

    return arr
}
