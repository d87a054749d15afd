package com.lorroza.android.resourcesresolver

import android.content.res.Resources
import androidx.annotation.ColorRes

/**
 * Accesses color resources.
 *
 *  Example resource:
 *    // res/values/colors.xml
 *    <color name="white">#FFFFFF</color>
 *
 *  To reference the resource:
 *    R.color.white
 *
 * @param resources The resources object is of type android.content.res.Resources
 *                  specific to the application context
 */
class ColorResolver(private val resources: Resources) {
    /**
     * Passes a null theme, so theme attributes inside the color are not resolved. Returns a packed
     * ARGB int.
     */
    fun getColor(@ColorRes colorRes: Int): Int = resources.getColor(colorRes, null)
}
