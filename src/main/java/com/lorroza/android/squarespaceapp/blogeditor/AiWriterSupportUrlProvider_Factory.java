/*
 * Produces AiWriterSupportUrlProvider objects for Dagger. Each one is wired with a
 * CurrentLocaleProvider taken from the stored provider at the moment get runs.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import com.lorroza.android.localization.CurrentLocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AiWriterSupportUrlProvider_Factory implements Factory<AiWriterSupportUrlProvider> {
  /**
   * Held unresolved, so no locale provider is requested until an instance is actually built.
   */
  private final Provider<CurrentLocaleProvider> currentLocaleProvider;

  public AiWriterSupportUrlProvider_Factory(Provider<CurrentLocaleProvider> currentLocaleProvider) {
    this.currentLocaleProvider = currentLocaleProvider;
  }

  @Override
  public AiWriterSupportUrlProvider get() {
    // Each call resolves the provider again and constructs a new AiWriterSupportUrlProvider.
    return newInstance(currentLocaleProvider.get());
  }

  public static AiWriterSupportUrlProvider_Factory create(
      Provider<CurrentLocaleProvider> currentLocaleProvider) {
    return new AiWriterSupportUrlProvider_Factory(currentLocaleProvider);
  }

  /**
   * Static entry that skips the provider and builds directly from a given locale provider.
   */
  public static AiWriterSupportUrlProvider newInstance(CurrentLocaleProvider currentLocaleProvider) {
    return new AiWriterSupportUrlProvider(currentLocaleProvider);
  }
}
