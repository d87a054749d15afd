/*
 * Supplies OnboardingProgressIndicatorFactory objects, which take no constructor arguments.
 * create() returns the single factory from InstanceHolder, built when that holder class is first
 * loaded, while get() still returns a fresh OnboardingProgressIndicatorFactory each time.
 */
package com.lorroza.android.commerce.pos.onboarding;

import dagger.internal.Factory;

public final class OnboardingProgressIndicatorFactory_Factory implements Factory<OnboardingProgressIndicatorFactory> {
  @Override
  public OnboardingProgressIndicatorFactory get() {
    return newInstance();
  }

  public static OnboardingProgressIndicatorFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnboardingProgressIndicatorFactory newInstance() {
    return new OnboardingProgressIndicatorFactory();
  }

  private static final class InstanceHolder {
    private static final OnboardingProgressIndicatorFactory_Factory INSTANCE = new OnboardingProgressIndicatorFactory_Factory();
  }
}
