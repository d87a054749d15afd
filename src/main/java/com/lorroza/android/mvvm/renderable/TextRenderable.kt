/*
 * Models text that becomes a CharSequence once a Context is available; each variant passes a
 * resolver to the private constructor, and resolve(context) is delegated to that resolver.
 */
package com.lorroza.android.mvvm.renderable

import android.content.Context

import com.lorroza.android.mvvm.renderable.internal.ContextResolvable

sealed class TextRenderable private constructor(
    private val resolvable: ContextResolvable<CharSequence>
) : Renderable, ContextResolvable<CharSequence> by resolvable {
    data class StringRes(private val resId: Int, private val formatArgs: List<Any>) :
        TextRenderable(TextResResolver(resId, formatArgs)) {
        /**
         * The vararg array is turned into a list so data-class equality compares argument values
         * instead of array identity.
         */
        constructor(resId: Int, vararg formatArgs: Any) : this(resId, formatArgs.toList())
    }

    data class PluralsRes(
        private val resId: Int,
        private val quantity: Int,
        private val formatArgs: List<Any>
    ) : TextRenderable(PluralsResResolver(resId, quantity, formatArgs)) {
        constructor(resId: Int, quantity: Int, vararg formatArgs: Any) : this(resId, quantity, formatArgs.toList())
    }

    data class Literal(private val literal: CharSequence) : TextRenderable(TextLiteralResolver(literal))

    data class Custom(private val resolver: (Context) -> CharSequence) : TextRenderable(TextCustomResolver(resolver))
}
