/*
 * Records operational events for receiving a push message: one at the start and one on success,
 * both tagged with feature "push" and action "received".
 */
package com.lorroza.android.pushmessaging

import com.lorroza.android.tracker.operational.OpEventLogger

class MessagingTracker(
        private val opEventLogger: OpEventLogger
) {

    fun trackReceiveStart() {
        opEventLogger.start(feature = VALUE_FEATURE, action = VALUE_ACTION)
    }

    fun trackReceiveSuccess() {
        opEventLogger.success(feature = VALUE_FEATURE, action = VALUE_ACTION)
    }

    companion object {
        private const val VALUE_FEATURE = "push"
        private const val VALUE_ACTION = "received"
    }
}
