/*
 * Resolves a plurals resource for a given quantity into text, formatting it with arguments that
 * are converted against the same context.
 */
package com.lorroza.android.mvvm.renderable

import android.content.Context
import androidx.annotation.PluralsRes
import com.lorroza.android.mvvm.renderable.internal.ContextResolvable

internal data class PluralsResResolver(
    @PluralsRes private val resId: Int,
    private val quantity: Int,
    private val formatArgs: List<Any>
) : ContextResolvable<CharSequence> {
    override fun resolve(context: Context): CharSequence {
        val formatArgsResolved = formatArgs.toFormatArgumentArray(context)
        // With no arguments the overload without format arguments is used, so the quantity string
        // comes back with no format substitution.
        return if (formatArgsResolved.isEmpty()) {
            context.resources.getQuantityString(resId, quantity)
        } else {
            context.resources.getQuantityString(resId, quantity, *formatArgsResolved)
        }
    }
}
