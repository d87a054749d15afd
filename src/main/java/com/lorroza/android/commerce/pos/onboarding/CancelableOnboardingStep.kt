/*
 * Contract for an onboarding step that handles a cancel press.
 */
package com.lorroza.android.commerce.pos.onboarding

interface CancelableOnboardingStep {
    fun onCancelPressed()
}
