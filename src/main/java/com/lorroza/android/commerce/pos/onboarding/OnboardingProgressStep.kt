/*
 * Onboarding steps in order, each carrying its 1-based position as value.
 */
package com.lorroza.android.commerce.pos.onboarding

enum class OnboardingProgressStep(val value: Int) {
    STEP_PERMISSIONS(value = 1),
    STEP_CONNECT_TO_SQUARE(value = 2),
    STEP_CHOOSE_LOCATION(value = 3),
    STEP_CONNECT_READER(value = 4)
}
