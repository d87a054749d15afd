/*
 * Resolves color resource IDs to color ints through the given Resources, without a theme.
 */
package com.lorroza.android.commerce.common.resources

import android.content.res.Resources
import androidx.annotation.ColorRes

class ColorResolver(
        private val resources: Resources
) {

    fun getColor(@ColorRes colorRes: Int): Int {
        return resources.getColor(colorRes, null)
    }
}
