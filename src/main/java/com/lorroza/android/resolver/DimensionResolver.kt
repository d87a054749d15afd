package com.lorroza.android.resolver

import android.content.res.Resources
import androidx.annotation.DimenRes

/**
 * Responsible for resolving dimension references to the corresponding pixel size for their
 * dimension.
 */
class DimensionResolver(private val resources: Resources) {

    /**
     * Resolves the [dimenRes] into the [Int] value for that dimension.
     */
    fun getDimensionPixelSize(@DimenRes dimenRes: Int): Int {
        // The dimension is converted to whole pixels. A non-zero value that would round to zero
        // still yields at least 1 pixel.
        return resources.getDimensionPixelSize(dimenRes)
    }
}
