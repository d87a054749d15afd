/*
 * Produces TermsOfServiceUrlProvider objects from a CurrentLocaleProvider, with the same shape as
 * the privacy policy factory. create() stores the dependency's provider, get() resolves it per
 * call, and newInstance() takes it directly.
 */
package com.lorroza.android.squarespaceapp.util;

import com.lorroza.android.localization.CurrentLocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsOfServiceUrlProvider_Factory implements Factory<TermsOfServiceUrlProvider> {
  private final Provider<CurrentLocaleProvider> currentLocaleProvider;

  public TermsOfServiceUrlProvider_Factory(Provider<CurrentLocaleProvider> currentLocaleProvider) {
    this.currentLocaleProvider = currentLocaleProvider;
  }

  @Override
  public TermsOfServiceUrlProvider get() {
    // No caching happens here. Each call yields a new TermsOfServiceUrlProvider built from
    // whatever currentLocaleProvider returns at that moment.
    return new TermsOfServiceUrlProvider(currentLocaleProvider.get());
  }

  public static TermsOfServiceUrlProvider_Factory create(
      Provider<CurrentLocaleProvider> currentLocaleProvider) {
    return new TermsOfServiceUrlProvider_Factory(currentLocaleProvider);
  }

  public static TermsOfServiceUrlProvider newInstance(CurrentLocaleProvider currentLocaleProvider) {
    return new TermsOfServiceUrlProvider(currentLocaleProvider);
  }
}
