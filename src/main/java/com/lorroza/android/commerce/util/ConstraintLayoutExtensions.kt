/*
 * Sets both View.minimumHeight and ConstraintLayout.minHeight, which are tracked separately, from
 * one dimension resource.
 */
package com.lorroza.android.commerce.util

import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout

fun ConstraintLayout.setMinHeightFromDimen(@DimenRes dimen: Int) {
    resources.getDimensionPixelSize(dimen).let {
        minimumHeight = it
        minHeight = it
    }
}
