/*
 * Adapts a caller-supplied lambda into a text resolver and invokes it with the given context on
 * each resolve.
 */
package com.lorroza.android.mvvm.renderable

import android.content.Context
import com.lorroza.android.mvvm.renderable.internal.ContextResolvable

internal data class TextCustomResolver(
    private val resolver: (Context) -> CharSequence
) : ContextResolvable<CharSequence> {
    override fun resolve(context: Context) = resolver(context)
}
