/*
 * Wraps a fixed color integer as a resolver that ignores the context and returns the same value
 * every time.
 */
package com.lorroza.android.mvvm.renderable

import android.content.Context
import androidx.annotation.ColorInt
import com.lorroza.android.mvvm.renderable.internal.ContextResolvable

internal data class ColorIntResolver(
    @ColorInt private val color: Int
) : ContextResolvable<Int> {
    override fun resolve(context: Context) = color
}
