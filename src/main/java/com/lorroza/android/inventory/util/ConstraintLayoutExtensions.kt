package com.lorroza.android.inventory.util

import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Sets the [ConstraintLayout]'s min height and minimum height attributes
 * to the dimension defined by [dimen].
 */
fun ConstraintLayout.setMinHeightFromDimen(@DimenRes dimen: Int) {
    val height = resources.getDimensionPixelSize(dimen)
    // Both are set because the View minimum and ConstraintLayout's own minHeight are separate
    // limits.
    minimumHeight = height
    minHeight = height
}
