/*
 * Wraps fixed text as a resolver that ignores the context and returns the same value every time.
 */
package com.lorroza.android.mvvm.renderable

import android.content.Context
import com.lorroza.android.mvvm.renderable.internal.ContextResolvable

internal data class TextLiteralResolver(
    private val value: CharSequence
) : ContextResolvable<CharSequence> {
    override fun resolve(context: Context) = value
}
