/*
 * Builds a SupportDocsProvider around a CurrentLocaleProvider. The provider given to the
 * constructor or to create() is kept, and each get() fetches a CurrentLocaleProvider from it and
 * constructs a new SupportDocsProvider.
 */
package com.lorroza.android.squarespaceapp.util;

import com.lorroza.android.localization.CurrentLocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportDocsProvider_Factory implements Factory<SupportDocsProvider> {
  private final Provider<CurrentLocaleProvider> currentLocaleProvider;

  public SupportDocsProvider_Factory(Provider<CurrentLocaleProvider> currentLocaleProvider) {
    this.currentLocaleProvider = currentLocaleProvider;
  }

  @Override
  public SupportDocsProvider get() {
    return newInstance(currentLocaleProvider.get());
  }

  public static SupportDocsProvider_Factory create(
      Provider<CurrentLocaleProvider> currentLocaleProvider) {
    return new SupportDocsProvider_Factory(currentLocaleProvider);
  }

  /**
   * Skips providers when the caller already holds a CurrentLocaleProvider.
   */
  public static SupportDocsProvider newInstance(CurrentLocaleProvider currentLocaleProvider) {
    return new SupportDocsProvider(currentLocaleProvider);
  }
}
