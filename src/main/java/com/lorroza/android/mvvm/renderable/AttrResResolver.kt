/*
 * Resolves a theme attribute to a color integer through the context's theme, and fails when the
 * attribute is missing or does not hold a plain color value.
 */
package com.lorroza.android.mvvm.renderable

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import com.lorroza.android.mvvm.renderable.internal.ContextResolvable

internal data class AttrResResolver(
    @AttrRes private val resId: Int
) : ContextResolvable<Int> {
    override fun resolve(context: Context): Int {
        val typedValue = TypedValue()
        // Passing true makes the theme follow references, so an attribute that points to a color
        // resource yields that color's value.
        if (context.theme.resolveAttribute(resId, typedValue, true)) {
            // Only the known color types are accepted
            require(COLOR_TYPE_VALUES.contains(typedValue.type)) { "The given resId ($resId) is not a color resource. Did you pass the right resource ID?" }
            return typedValue.data
        }
        throw Resources.NotFoundException("The given resId ($resId) could not be found. Did you pass the right resource ID?")
    }

    private companion object {
        /**
         * Any type outside these four makes require throw IllegalArgumentException.
         */
        val COLOR_TYPE_VALUES = listOf(
            TypedValue.TYPE_INT_COLOR_ARGB4,
            TypedValue.TYPE_INT_COLOR_ARGB8,
            TypedValue.TYPE_INT_COLOR_RGB4,
            TypedValue.TYPE_INT_COLOR_RGB8
        )
    }
}
