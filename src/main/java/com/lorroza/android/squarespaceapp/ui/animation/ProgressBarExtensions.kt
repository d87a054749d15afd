/*
 * Extension that builds a progress animator from an XML resource, targets this bar, and turns on
 * auto-cancel.
 */
package com.lorroza.android.squarespaceapp.ui.animation

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.widget.ProgressBar
import com.lorroza.android.squarespaceapp.R

fun ProgressBar.animateProgress(from: Int, to: Int): Animator = (
        AnimatorInflater.loadAnimator(context, R.animator.animator_progress_bar) as? ObjectAnimator)!!.apply {
    setTarget(this@animateProgress)
    // If either end is outside 0..max (e.g. 120 with max 100), the resource's own values are kept.
    if ((0..max).containsAll(from, to)) {
        // Only set values within the progress range to avoid throwing an exception.
        setIntValues(from, to)
    }
    setAutoCancel(true)
}

private fun IntRange.containsAll(vararg values: Int) = values.all {
    contains(it)
}
