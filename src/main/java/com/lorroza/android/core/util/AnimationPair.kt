/*
 * Holds the enter and exit animation resource IDs for one activity transition.
 */
package com.lorroza.android.core.util

import androidx.annotation.AnimRes

data class AnimationPair(
    @AnimRes val entryAnimation: Int,
    @AnimRes val exitAnimation: Int
)
