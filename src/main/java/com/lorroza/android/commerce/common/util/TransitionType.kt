package com.lorroza.android.commerce.common.util

import com.lorroza.android.commerce.common.R

/**
 * Supported activity transition types.
 */
enum class TransitionType(val inAnimation: AnimationPair, val outAnimation: AnimationPair) {

    // no transition
    NONE(AnimationPair(
        entryAnimation = 0, exitAnimation = 0
    ), AnimationPair(
        entryAnimation = 0, exitAnimation = 0
    )),

    // fade in / fade out
    FADE_IN_FADE_OUT(AnimationPair(
        entryAnimation = R.anim.fade_in, exitAnimation = R.anim.fade_out
    ), AnimationPair(
        entryAnimation = R.anim.fade_in, exitAnimation = R.anim.fade_out
    )),

    // slides in from left, slides out to right
    SLIDE_IN_SLIDE_OUT(AnimationPair(
        entryAnimation = R.anim.slide_in_left, exitAnimation = R.anim.drop
    ), AnimationPair(
        entryAnimation = R.anim.rise, exitAnimation = R.anim.slide_out_right
    ))
}
