/*
 * Resolves dimension resource IDs to whole pixel sizes through the given Resources object.
 */
package com.lorroza.android.commerce.common.resources

import android.content.res.Resources
import androidx.annotation.DimenRes

class DimensionResolver(
        private val resources: Resources
) {

    fun getDimensionPixelSize(@DimenRes dimenRes: Int): Int {
        return resources.getDimensionPixelSize(dimenRes)
    }
}
