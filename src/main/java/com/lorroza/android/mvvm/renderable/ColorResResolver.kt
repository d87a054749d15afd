/*
 * Looks up a color resource through the given context, so colors that depend on the theme follow
 * that context's theme.
 */
package com.lorroza.android.mvvm.renderable

import android.content.Context
import androidx.annotation.ColorRes
import com.lorroza.android.mvvm.renderable.internal.ContextResolvable

internal data class ColorResResolver(
    @ColorRes private val resId: Int
) : ContextResolvable<Int> {
    override fun resolve(context: Context) = context.getColor(resId)
}
