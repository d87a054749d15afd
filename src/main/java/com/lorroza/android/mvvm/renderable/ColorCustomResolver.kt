/*
 * Adapts a caller-supplied lambda into a color resolver and calls it with the given context on
 * every resolve.
 */
package com.lorroza.android.mvvm.renderable

import android.content.Context
import com.lorroza.android.mvvm.renderable.internal.ContextResolvable

internal data class ColorCustomResolver(
    private val resolver: (Context) -> Int
) : ContextResolvable<Int> {
    override fun resolve(context: Context) = resolver(context)
}
