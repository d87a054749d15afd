/*
 * Total number of onboarding steps, which matches the four OnboardingProgressStep values.
 */
@file:JvmName("OnboardingProgressIndicatorFactoryKt")

package com.lorroza.android.commerce.pos.onboarding

internal const val TOTAL_STEP_COUNT = 4
