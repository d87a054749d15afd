/*
 * Applies the font families named by the collapsed and expanded title text appearances to the
 * toolbar's title typefaces. Each appearance style is resolved to its android:fontFamily resource
 * and loaded with ResourcesCompat; a missing style or font leaves that title's typeface unchanged.
 */
package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.StyleableRes
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lorroza.android.commerce.R
import com.lorroza.android.core.extensions.applyAttributes

class ThemedCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attr, defStyleAttr) {
    /**
     * Reads the style id at index, opens that style with the same styleable to reach its
     * fontFamily, and loads the font; the style's array is recycled afterwards whether or not a
     * font was found.
     */
    private fun TypedArray.getResourceAsFont(
        @StyleableRes index: Int
    ): Typeface? {
        val appearance = getResourceIdOrNull(index)
            ?.let { context.theme.obtainStyledAttributes(it, R.styleable.ThemedCollapsingToolbarLayout) }
        return appearance
            ?.getResourceIdOrNull(R.styleable.ThemedCollapsingToolbarLayout_android_fontFamily)
            ?.let { ResourcesCompat.getFont(context, it) }
            .also { appearance?.recycle() }
    }

    private fun TypedArray.getResourceIdOrNull(@StyleableRes index: Int): Int? {
        // The -1 default marks an absent attribute and becomes null.
        return getResourceId(index, -1).takeIf { it >= 0 }
    }

    init {
        val styledAttrs = R.styleable.ThemedCollapsingToolbarLayout
        applyAttributes(attr, styledAttrs, defStyleAttr) {
            getResourceAsFont(R.styleable.ThemedCollapsingToolbarLayout_collapsedTitleTextAppearance)
                ?.let { setCollapsedTitleTypeface(it) }

            getResourceAsFont(R.styleable.ThemedCollapsingToolbarLayout_expandedTitleTextAppearance)
                ?.let { setExpandedTitleTypeface(it) }
        }
    }
}
