package com.lorroza.android.resourcesresolver

import android.content.res.Resources
import androidx.annotation.DimenRes

/**
 * Accesses dimension resources.
 *
 *  Example resource:
 *    // res/values/dimens.xml
 *    <dimen name="default_content_padding">16dp</dimen>
 *
 *  To reference the resource:
 *    R.dimen.default_content_padding
 *
 * @param resources The resources object is of type android.content.res.Resources
 *                  specific to the application context
 */
class DimensionResolver(private val resources: Resources) {
    /**
     * Converts to pixels for the current density and rounds to an integer; for example, 16dp at
     * density 2.0 gives 32.
     */
    fun getDimensionPixelSize(@DimenRes dimenRes: Int) = resources.getDimensionPixelSize(dimenRes)
}
