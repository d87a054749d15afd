/*
 * View helpers for one-shot pre-draw callbacks, child listing, 200 ms fades, throttled clicks and
 * a lambda-first postDelayed.
 */
package com.lorroza.android.analytics.ui.extensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

fun View.onPreDraw(runnable: () -> Unit) {
    // If the observer is no longer alive, nothing is registered and runnable never runs.
    if (this.viewTreeObserver.isAlive) {
        this.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing itself first makes the callback run once, on the next pre-draw;
                // returning true lets that frame draw.
                viewTreeObserver.removeOnPreDrawListener(this)
                runnable.invoke()
                return true
            }
        })
    }
}

fun ViewGroup.getChildren(): List<View> = (0 until childCount).map { getChildAt(it) }

fun View.fadeIn() {
    this.visibility = View.VISIBLE
    this.animate().alpha(1f).setDuration(200).start()
}

fun View.fadeOut() {
    if (this.visibility == View.VISIBLE) {
        // Only a visible view fades; the end action sets GONE so it leaves the layout.
        this.animate().alpha(0f).setDuration(200).withEndAction { this.visibility = View.GONE }.start()
    }
}

fun View.throttleClicks(function: () -> Unit) {
    // Only the first click in each 500 ms window reaches function.
    RxView.clicks(this)
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe { function.invoke() }
}

fun View.postDelayed(delayMillis: Long, action: () -> Unit) {
    this.postDelayed(action, delayMillis)
}
