/*
 * Tints the overflow icon once at construction with a foreground color from the ThemedToolbar
 * attributes. If that attribute is unset, it uses the theme's colorOnPrimary. After every layout
 * pass it stores the ActionMenuView child in menuView. Action view setup comes from
 * ActionViewToolbar.
 */
package com.lorroza.android.squarespaceapp.ui.views.toolbar

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.ActionMenuView

import com.lorroza.android.analytics.ui.extensions.forEachChild
import com.lorroza.android.core.extensions.applyAttributes
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.extensions.resolveThemeColor

/**
 * A toolbar whose overflow icon is tinted with a themed foreground color.
 */
class ThemedToolbar @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : ActionViewToolbar(context, attr, defStyleAttr) {

    /**
     * This is null until the first onLayout finds an ActionMenuView child. If several children
     * match, the last one visited is kept.
     */
    var menuView: View? = null

    init {
        applyAttributes(attr, R.styleable.ThemedToolbar, defStyleAttr) {
            // Attribute index 0: foreground color
            val foregroundColor = getColor(
                0,
                getDefaultIconColor()
            )

            // The tint is applied only here. If overflowIcon is null at this point, nothing is
            // tinted.
            overflowIcon?.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Super lays out the children first, so the scan below sees the current child list.
        super.onLayout(changed, l, t, r, b)

        forEachChild {
            if (it is ActionMenuView) {
                menuView = it
            }
        }
    }

    /**
     * The default color for the toolbar's foreground, resolved from `?attr/colorOnPrimary`.
     */
    private fun getDefaultIconColor(): Int {
        return context.resolveThemeColor(R.attr.colorOnPrimary)
    }
}
