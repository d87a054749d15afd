/*
 * Value pairing the current onboarding step with the total number of steps.
 */
package com.lorroza.android.commerce.pos.onboarding

data class OnboardingProgressIndicator(
        val currentStep: OnboardingProgressStep,
        val stepCount: Int)
