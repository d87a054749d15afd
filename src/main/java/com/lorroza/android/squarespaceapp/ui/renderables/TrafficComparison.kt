/*
 * Formatted change percentage, its raw value (default zero) and the theme attribute that colours
 * it.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

import androidx.annotation.AttrRes
import com.lorroza.android.mvvm.renderable.TextRenderable

data class TrafficComparison(
        val changePercentage: TextRenderable,
        val change: Float = 0f,
        @AttrRes val changeColorAttrRes: Int
)
