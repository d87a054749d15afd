/*
 * Applies one dimension resource as a ConstraintLayout's minimum height, in whole pixels.
 */
package com.lorroza.android.commerce.common.extensions.android.support.constraint

import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Set both ConstraintLayout.minHeight and ConstraintLayout.minimumHeight
 */
@Suppress("DEPRECATION")
fun ConstraintLayout.setMinHeightFromDimen(@DimenRes dimen: Int) {
    // getDimensionPixelSize rounds to an integer pixel count, giving at least 1 for a nonzero
    // dimension.
    resources.getDimensionPixelSize(dimen).also {
        minimumHeight = it
        minHeight = it
    }
}
