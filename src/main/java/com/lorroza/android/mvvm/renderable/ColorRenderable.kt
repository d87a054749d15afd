package com.lorroza.android.mvvm.renderable

import android.content.Context
import com.lorroza.android.mvvm.renderable.internal.ContextResolvable

/**
 * A [ColorRenderable] is a [Renderable] that describes the color to be rendered.
 *
 * There are four implementations for this class and each describes a certain type of color:
 * - [Custom] color is for applications that need to provide custom colors through a lambda.
 * - [ColorInt] is for colors specified by an Android color integer.
 * - [ColorRes] is for colors specified by an Android color resource ID.
 * - [AttrRes] is for colors specified by an Android theme resource ID which refers to a color.
 */
sealed class ColorRenderable(
    private val resolvable: ContextResolvable<Int>
) : Renderable, ContextResolvable<Int> {
    /**
     * Each subtype only picks its resolver, and resolution always delegates to it. Because the
     * subtypes are data classes, Custom compares its lambdas by reference, so two Custom values
     * built from separate lambdas are unequal even when they produce the same color.
     * Theme-dependent subtypes can give different results for different contexts.
     */
    override fun resolve(context: Context) = resolvable.resolve(context)

    /**
     * Color from color resource.
     */
    data class ColorRes(
        @androidx.annotation.ColorRes private val resId: Int
    ) : ColorRenderable(ColorResResolver(resId))

    /**
     * Color from theme attr resource (e.g. [R.attr.colorPrimary] or [R.attr.textColorPrimary])
     */
    data class AttrRes(
        @androidx.annotation.AttrRes private val resId: Int
    ) : ColorRenderable(AttrResResolver(resId))

    /**
     * Color from color assignment.
     */
    data class ColorInt(
        @androidx.annotation.ColorInt private val color: Int
    ) : ColorRenderable(ColorIntResolver(color))

    /**
     * Custom color description which requires passing in a lambda with parameter [Context]
     */
    data class Custom(
        private val resolver: (Context) -> Int
    ) : ColorRenderable(ColorCustomResolver(resolver))
}
