/*
 * Declares the method through which an OnboardingActivity receives its injected dependencies.
 */
package com.lorroza.android.squarespaceapp.ui.activities;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
