package com.lorroza.android.resolver

import android.content.res.Resources
import androidx.annotation.ColorRes

/**
 * This class is responsible for resolving colors from their integer reference, via the [Resources]
 * in scope.
 */
class ColorResolver(private val resources: Resources) {

    /**
     * Resolves the color reference into the corresponding color.
     */
    fun getColor(@ColorRes colorRes: Int): Int {
        // With a null theme, theme attributes referenced by the color are not resolved against any
        // theme.
        return resources.getColor(colorRes, null)
    }
}
