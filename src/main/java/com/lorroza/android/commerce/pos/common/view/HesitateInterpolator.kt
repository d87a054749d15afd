/*
 * Maps t to 0.5·(1+(2t−1)³), so 0→0, 0.5→0.5 and 1→1, flattening around the midpoint.
 */
package com.lorroza.android.commerce.pos.common.view

import android.view.animation.Interpolator

import kotlin.math.pow

class HesitateInterpolator : Interpolator {
    override fun getInterpolation(value: Float): Float {
        return 0.5f * (1 + (2f * value - 1f).toDouble().pow(3).toFloat())
    }
}
