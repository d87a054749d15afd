/*
 * Supplies CurrentLocaleProvider objects to Dagger from a Context and an I18nEnabledProvider.
 * create() stores the two providers, and get() reads both and passes them to newInstance(), which
 * callers can also use directly when they already hold both values.
 */
package com.lorroza.android.localization;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentLocaleProvider_Factory implements Factory<CurrentLocaleProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<I18nEnabledProvider> i18nEnabledProvider;

  public CurrentLocaleProvider_Factory(Provider<Context> contextProvider,
      Provider<I18nEnabledProvider> i18nEnabledProvider) {
    this.contextProvider = contextProvider;
    this.i18nEnabledProvider = i18nEnabledProvider;
  }

  @Override
  public CurrentLocaleProvider get() {
    // Providers are read only here, in argument order, so each get() builds a fresh
    // CurrentLocaleProvider.
    return newInstance(contextProvider.get(), i18nEnabledProvider.get());
  }

  public static CurrentLocaleProvider_Factory create(Provider<Context> contextProvider,
      Provider<I18nEnabledProvider> i18nEnabledProvider) {
    return new CurrentLocaleProvider_Factory(contextProvider, i18nEnabledProvider);
  }

  public static CurrentLocaleProvider newInstance(Context context,
      I18nEnabledProvider i18nEnabledProvider) {
    return new CurrentLocaleProvider(context, i18nEnabledProvider);
  }
}
