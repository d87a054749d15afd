package com.lorroza.android.squarespaceapp.ui.views.toolbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.annotation.StyleableRes
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lorroza.android.core.extensions.applyAttributes

import com.lorroza.android.squarespaceapp.R

/**
 * [CollapsingToolbarLayout] usage with themed fonts.
 *
 * The collapsed and expanded title typefaces are read as style resources from the attributes,
 * and the font of each style is assigned to the title.
 *
 * @see androidx.core.content.res.ResourcesCompat.getFont
 */
class ThemedCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attr, defStyleAttr) {

    init {
        // Index 1 is the collapsed title style and index 2 is the expanded title style. Either is
        // skipped when its attribute or font is absent.
        applyAttributes(attr, R.styleable.ThemedCollapsingToolbarLayout, defStyleAttr) {
            // Attribute index 1: collapsed title style
            getResourceAsFont(this, 1)?.let {
                setCollapsedTitleTypeface(it)
            }

            // Attribute index 2: expanded title style
            getResourceAsFont(this, 2)?.let {
                setExpandedTitleTypeface(it)
            }
        }
    }

    /**
     * Get the style resource from [typedArray] at the [attributeIndex] and obtain the [Typeface] of its font
     */
    private fun getResourceAsFont(typedArray: TypedArray, @StyleableRes attributeIndex: Int): Typeface? {
        // Without a style resource, no attributes are obtained and null is returned.
        val fontResId = getResourceIdOrNull(typedArray, attributeIndex)
        val fontAttrs = fontResId?.let {
            // The referenced style is read with the same styleable, and its index 0 holds the font
            // family.
            context.theme.obtainStyledAttributes(it, R.styleable.ThemedCollapsingToolbarLayout)
        }

        // The TypedArray is recycled after the font is resolved, whether or not a font was found.
        return fontAttrs?.let {
            // Attribute index 0: font family
            getResourceIdOrNull(it, 0)?.run {
                ResourcesCompat.getFont(context, this)
            }
        }.also { fontAttrs?.recycle() }
    }

    /**
     * Get a resource ID from the given [typedArray] at the index defined by the [attributeIndex].
     *
     * @param typedArray The provided [TypedArray] to obtain the resource from
     * @param attributeIndex The index of the resource in the provided [TypedArray]
     *
     * @return The integer resource ID, or null if an ID does not exist
     */
    private fun getResourceIdOrNull(typedArray: TypedArray, @StyleableRes attributeIndex: Int): Int? {
        // -1 is the fallback when the attribute is undefined. It fails the check below, so the
        // caller gets null.
        val resourceId = typedArray.getResourceId(attributeIndex, -1)

        return if (resourceId >= 0) {
            resourceId
        } else {
            null
        }
    }

}
