package com.lorroza.android.squarespaceapp.util

import java.util.concurrent.TimeUnit

/**
 * Repeats an action as long as its returned value is true, but for at most the
 * given timeFrame passed to the method
 *
 * @param action the function that described the action, should return true to further loop
 */
inline fun repeat(timeFrame: Long, unit: TimeUnit, action: () -> Boolean) {
    // have the function end at some time in the future
    val endTime = System.currentTimeMillis() + unit.toMillis(timeFrame)

    // loop over the executions of `action`, until either:
    // - action returned `false`
    // - the current system millis are past the end time
    while (action() && System.currentTimeMillis() < endTime) {
        // do nothing, action got us to this spot
    }
}
