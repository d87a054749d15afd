package com.lorroza.android.analytics.ui.router

import android.os.SystemClock
import javax.inject.Inject

/**
 * Runs a tap's action unless another action ran less than THROTTLE_MS before, so a double tap
 * opens one screen, not two.
 */
class ActionRouter @Inject constructor() {

    private var lastActionTime = 0L

    fun throttle(action: Runnable) {
        val now = SystemClock.elapsedRealtime()
        if (lastActionTime == 0L || now - lastActionTime >= THROTTLE_MS) {
            lastActionTime = now
            action.run()
        }
    }

    companion object {
        private const val THROTTLE_MS = 500L
    }
}
