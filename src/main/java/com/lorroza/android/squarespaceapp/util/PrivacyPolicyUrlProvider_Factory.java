/*
 * Produces PrivacyPolicyUrlProvider objects, each built around a CurrentLocaleProvider. The
 * factory stores only the provider of that dependency and resolves it once per get() call.
 */
package com.lorroza.android.squarespaceapp.util;

import com.lorroza.android.localization.CurrentLocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyPolicyUrlProvider_Factory implements Factory<PrivacyPolicyUrlProvider> {
  private final Provider<CurrentLocaleProvider> currentLocaleProvider;

  public PrivacyPolicyUrlProvider_Factory(Provider<CurrentLocaleProvider> currentLocaleProvider) {
    this.currentLocaleProvider = currentLocaleProvider;
  }

  @Override
  public PrivacyPolicyUrlProvider get() {
    // Every call builds a separate PrivacyPolicyUrlProvider. Any locale handling happens inside
    // that class, not in this factory.
    return new PrivacyPolicyUrlProvider(currentLocaleProvider.get());
  }

  public static PrivacyPolicyUrlProvider_Factory create(
      Provider<CurrentLocaleProvider> currentLocaleProvider) {
    return new PrivacyPolicyUrlProvider_Factory(currentLocaleProvider);
  }

  public static PrivacyPolicyUrlProvider newInstance(CurrentLocaleProvider currentLocaleProvider) {
    return new PrivacyPolicyUrlProvider(currentLocaleProvider);
  }
}
