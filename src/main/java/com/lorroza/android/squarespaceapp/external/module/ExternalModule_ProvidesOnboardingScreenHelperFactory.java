/*
 * Supplies an OnboardingScreenHelper to Dagger. Each get() resolves the OnboardingFactory provider
 * and passes the result, together with the stored ExternalModule, to the static helper, which
 * calls the module's providesOnboardingScreenHelper and rejects a null return.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.android.onboarding.OnboardingScreenHelper;
import com.lorroza.android.squarespaceapp.external.OnboardingFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesOnboardingScreenHelperFactory implements Factory<OnboardingScreenHelper> {
  private final ExternalModule module;

  private final Provider<OnboardingFactory> onboardingFactoryProvider;

  public ExternalModule_ProvidesOnboardingScreenHelperFactory(ExternalModule module,
      Provider<OnboardingFactory> onboardingFactoryProvider) {
    this.module = module;
    this.onboardingFactoryProvider = onboardingFactoryProvider;
  }

  @Override
  public OnboardingScreenHelper get() {
    // The factory is resolved on every call and nothing is cached here, so repeated get() calls
    // run the module method each time.
    return providesOnboardingScreenHelper(module, onboardingFactoryProvider.get());
  }

  public static ExternalModule_ProvidesOnboardingScreenHelperFactory create(
      ExternalModule module, Provider<OnboardingFactory> onboardingFactoryProvider) {
    return new ExternalModule_ProvidesOnboardingScreenHelperFactory(module, onboardingFactoryProvider);
  }

  public static OnboardingScreenHelper providesOnboardingScreenHelper(ExternalModule instance,
      OnboardingFactory onboardingFactory) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesOnboardingScreenHelper(onboardingFactory));
  }
}
