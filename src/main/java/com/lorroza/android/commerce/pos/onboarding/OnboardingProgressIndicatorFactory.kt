/*
 * Builds progress indicators whose step count is always TOTAL_STEP_COUNT, so callers supply only
 * the current step.
 */
package com.lorroza.android.commerce.pos.onboarding

import javax.inject.Inject

class OnboardingProgressIndicatorFactory @Inject constructor() {

    fun createProgressIndicator(
            currentStep: OnboardingProgressStep
    ): OnboardingProgressIndicator {
        return OnboardingProgressIndicator(currentStep, TOTAL_STEP_COUNT)
    }
}
