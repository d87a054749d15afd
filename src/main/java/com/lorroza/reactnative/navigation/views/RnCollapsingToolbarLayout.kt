/*
 * A collapsing toolbar that fills its parent, wraps its title to at most two lines, and takes its
 * expanded and collapsed title text appearances and one shared title typeface from theme
 * attributes. When attached, it sets its app bar scroll flags so that it scrolls away only down to
 * its collapsed height.
 */
package com.lorroza.reactnative.navigation.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lorroza.reactnative.navigation.R
import com.lorroza.reactnative.navigation.applyAttribute
import com.lorroza.reactnative.navigation.applyAttributes
import com.lorroza.reactnative.navigation.getResourceAsFont
import com.lorroza.reactnative.navigation.getResourceIdOrNull

/**
 * Unlike the superclass, the parameter order here is context, style, attrs; style is passed on as
 * the default style attribute, both to the superclass and to applyAttributes below.
 */
class RnCollapsingToolbarLayout(
    context: Context,
    style: Int = 0,
    attrs: AttributeSet? = null
) : CollapsingToolbarLayout(context, attrs, style) {

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        maxLines = 2

        applyAttribute(R.attr.rn_native_navigation_toolbar_text_appearance_expanded) {
            // The setter runs only when a resource id is found, so an unset attribute leaves the
            // superclass default appearance in place.
            getResourceIdOrNull(0)?.let(::setExpandedTitleTextAppearance)
        }

        applyAttribute(R.attr.rn_native_navigation_toolbar_text_appearance_collapsed) {
            getResourceIdOrNull(0)?.let(::setCollapsedTitleTextAppearance)
        }

        applyAttributes(
            set = attrs,
            attrs = R.styleable.RnCollapsingToolbarLayout,
            defStyleAttr = style
        ) {
            // The same font is set for both states, so the title keeps one face while it
            // collapses.
            getResourceAsFont(
                R.styleable.RnCollapsingToolbarLayout_rn_native_navigation_toolbar_typeface,
                context
            )?.also { font ->
                setCollapsedTitleTypeface(font)
                setExpandedTitleTypeface(font)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutParams as AppBarLayout.LayoutParams).apply {
            // SCROLL with EXIT_UNTIL_COLLAPSED lets the view scroll off only until it reaches its
            // minimum height, so the collapsed bar stays on screen.
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        }
    }
}
