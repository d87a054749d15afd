/*
 * Supplies a Currency derived from a Locale. get() fetches the Locale from its provider and passes
 * it, with the module, to the static proxy, which calls LocalizationModule and refuses a null
 * Currency.
 */
package com.lorroza.android.commerce.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Currency;
import java.util.Locale;

import javax.inject.Provider;

public final class LocalizationModule_ProvidesLocaleCurrency$commerce_releaseFactory
    implements Factory<Currency> {
  private final LocalizationModule module;

  private final Provider<Locale> localeProvider;

  public LocalizationModule_ProvidesLocaleCurrency$commerce_releaseFactory(
      LocalizationModule module, Provider<Locale> localeProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
  }

  @Override
  public Currency get() {
    // Nothing is cached here: each call fetches a fresh Locale and invokes the module again.
    return providesLocaleCurrency$commerce_release(module, localeProvider.get());
  }

  public static LocalizationModule_ProvidesLocaleCurrency$commerce_releaseFactory create(
      LocalizationModule module, Provider<Locale> localeProvider) {
    return new LocalizationModule_ProvidesLocaleCurrency$commerce_releaseFactory(module, localeProvider);
  }

  /** Proxies {@link LocalizationModule#providesLocaleCurrency$commerce_release(Locale)}. */
  public static Currency providesLocaleCurrency$commerce_release(
      LocalizationModule instance, Locale locale) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(
        instance.providesLocaleCurrency$commerce_release(locale));
  }
}
