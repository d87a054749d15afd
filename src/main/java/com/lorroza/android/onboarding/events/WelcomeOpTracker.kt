/*
 * Reports the onboarding flow to the operational event logger, always under the feature "welcome"
 * and the action "onboard". Start, success and failure go to the logger's matching calls. Only a
 * failure passes a caller-supplied message.
 */
package com.lorroza.android.onboarding.events

import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * Operational logging for onboarding actions
 */
class WelcomeOpTracker(private val opEventLogger: OpEventLogger) {

  fun onboardingStart() {
    opEventLogger.start(
        feature = FEATURE_WELCOME,
        action = ACTION_ONBOARD
    )
  }

  fun onboardingSuccess() {
    opEventLogger.success(
        feature = FEATURE_WELCOME,
        action = ACTION_ONBOARD
    )
  }

  fun onboardingFail(message: String) {
    opEventLogger.fail(
        feature = FEATURE_WELCOME,
        action = ACTION_ONBOARD,
        error = message
    )
  }

  /**
   * Logs through the logger's error call with a fixed message; it takes no text from the caller.
   */
  fun siteCreationMissingPayload() {
    opEventLogger.error(
        feature = FEATURE_WELCOME,
        action = ACTION_ONBOARD,
        error = "Site payload missing."
    )
  }

  companion object {
    private const val FEATURE_WELCOME = "welcome"
    private const val ACTION_ONBOARD = "onboard"
  }
}
