/*
 * Lists the activity transitions, each pairing the animations played when a screen opens with
 * those played when it leaves; NONE passes 0, which overridePendingTransition treats as no
 * animation.
 */
package com.lorroza.android.core.util

import com.lorroza.android.core.R

enum class TransitionType(val inAnimation: AnimationPair, val outAnimation: AnimationPair) {
    NONE(AnimationPair(0, 0), AnimationPair(0, 0)),
    FADE_IN_FADE_OUT(
        AnimationPair(R.anim.fade_in, R.anim.fade_out),
        AnimationPair(R.anim.fade_in, R.anim.fade_out)
    ),
    SLIDE_IN_SLIDE_OUT(
        AnimationPair(R.anim.slide_in_left, R.anim.drop),
        AnimationPair(R.anim.rise, R.anim.slide_out_right)
    )
}
