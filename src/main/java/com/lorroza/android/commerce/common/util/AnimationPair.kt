package com.lorroza.android.commerce.common.util

import androidx.annotation.AnimRes

/**
 * Helper wrapper for entry and exit animations for a `startActivity` transition.
 */
data class AnimationPair(
    @AnimRes val entryAnimation: Int, @AnimRes val exitAnimation: Int
)
