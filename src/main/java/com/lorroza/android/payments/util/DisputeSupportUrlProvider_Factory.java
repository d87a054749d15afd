/*
 * Builds DisputeSupportUrlProvider objects from a provider of CurrentLocaleProvider. create only
 * stores the provider without calling it, and get resolves it and passes the result through
 * newInstance, so the locale source is looked up only when an instance is requested.
 */
package com.lorroza.android.payments.util;

import com.lorroza.android.localization.CurrentLocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisputeSupportUrlProvider_Factory implements Factory<DisputeSupportUrlProvider> {
  private final Provider<CurrentLocaleProvider> currentLocaleProvider;

  public DisputeSupportUrlProvider_Factory(Provider<CurrentLocaleProvider> currentLocaleProvider) {
    this.currentLocaleProvider = currentLocaleProvider;
  }

  @Override
  public DisputeSupportUrlProvider get() {
    // Each call builds a new object, and this class caches nothing between calls.
    return newInstance(currentLocaleProvider.get());
  }

  public static DisputeSupportUrlProvider_Factory create(Provider<CurrentLocaleProvider> currentLocaleProvider) {
    return new DisputeSupportUrlProvider_Factory(currentLocaleProvider);
  }

  public static DisputeSupportUrlProvider newInstance(CurrentLocaleProvider currentLocaleProvider) {
    return new DisputeSupportUrlProvider(currentLocaleProvider);
  }
}
