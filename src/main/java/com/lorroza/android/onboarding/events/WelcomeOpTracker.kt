package com.lorroza.android.onboarding.events

import com.lorroza.android.tracker.operational.OpEventLogger

/**
 * Operational logging for onboarding actions
 */
class WelcomeOpTracker(private val opEventLogger: OpEventLogger) {

  fun onboardingStart() {
    opEventLogger.start(
        featureName = FEATURE_WELCOME,
        action = ACTION_ONBOARD
    )
  }

  fun onboardingSuccess() {
    opEventLogger.success(
        featureName = FEATURE_WELCOME,
        action = ACTION_ONBOARD
    )
  }

  fun onboardingFail(message: String) {
    opEventLogger.fail(
        featureName = FEATURE_WELCOME,
        action = ACTION_ONBOARD,
        failMessage = message
    )
  }

  /**
   * Logged as an error rather than a fail, with a fixed message, when site creation has no
   * payload.
   */
  fun siteCreationMissingPayload() {
    opEventLogger.error(
        featureName = FEATURE_WELCOME,
        action = ACTION_ONBOARD,
        errorMessage = "Site payload missing."
    )
  }

  /**
   * All events share one feature and action name, so they group as one onboarding operation.
   */
  companion object {
    private const val FEATURE_WELCOME = "welcome"
    private const val ACTION_ONBOARD = "onboard"
  }
}
