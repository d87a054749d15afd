/*
 * Produces a SentinelAuthHelper from OnboardingScreenHelper.Dependencies. It resolves that bundle
 * from its provider and passes it to the module's providesSentinelAuthHelper. Each get() resolves
 * the bundle anew and calls the module again.
 */
package com.lorroza.android.onboarding.di;

import com.lorroza.android.auth.sentinel.SentinelAuthHelper;
import com.lorroza.android.onboarding.OnboardingScreenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibModule_ProvidesSentinelAuthHelperFactory implements Factory<SentinelAuthHelper> {
  private final LibModule module;

  private final Provider<OnboardingScreenHelper.Dependencies> dependenciesProvider;

  public LibModule_ProvidesSentinelAuthHelperFactory(LibModule module,
      Provider<OnboardingScreenHelper.Dependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public SentinelAuthHelper get() {
    return providesSentinelAuthHelper(module, dependenciesProvider.get());
  }

  public static LibModule_ProvidesSentinelAuthHelperFactory create(LibModule module,
      Provider<OnboardingScreenHelper.Dependencies> dependenciesProvider) {
    return new LibModule_ProvidesSentinelAuthHelperFactory(module, dependenciesProvider);
  }

  public static SentinelAuthHelper providesSentinelAuthHelper(LibModule instance,
      OnboardingScreenHelper.Dependencies dependencies) {
    // A null return from the module method becomes a NullPointerException here, so the helper is
    // non-null wherever it is injected through this path.
    return Preconditions.checkNotNullFromProvides(instance.providesSentinelAuthHelper(dependencies));
  }
}
