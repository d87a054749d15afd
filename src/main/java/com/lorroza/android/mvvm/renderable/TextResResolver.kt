/*
 * Resolves a string resource after turning any TextRenderable arguments into text; with no
 * arguments it calls plain getString, so the resource text comes back without format processing.
 */
package com.lorroza.android.mvvm.renderable

import android.content.Context

import com.lorroza.android.mvvm.renderable.internal.ContextResolvable

internal data class TextResResolver(private val resId: Int, private val formatArgs: List<Any>) :
    ContextResolvable<CharSequence> {
    override fun resolve(context: Context): CharSequence {
        val args = formatArgs.toFormatArgumentArray(context)

        return if (args.isEmpty()) {
            context.resources.getString(resId)
        } else {
            context.resources.getString(resId, *args)
        }
    }
}
