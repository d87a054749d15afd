/*
 * Animator helpers: restart cancels then starts again, and addCancelListener runs a callback only
 * when the animation is cancelled.
 */
package com.lorroza.android.analytics.ui.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

fun Animator.restart() {
    this.cancel()
    this.start()
}

fun Animator.addCancelListener(function: () -> Unit) {
    this.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            function()
        }
    })
}
