/*
 * Dagger factory for the currency NumberFormat. get reads a Locale from localeProvider and passes
 * it to LocalizationModule.provideCurrencyNumberFormat$commerce_release via the static helper,
 * which throws if the module returns null. Nothing is cached, so each get asks localeProvider and
 * the module afresh. Because java.text.NumberFormat is not synchronised, sharing one result across
 * threads needs care.
 */
package com.lorroza.android.commerce.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class LocalizationModule_ProvideCurrencyNumberFormat$commerce_releaseFactory implements Factory<NumberFormat> {
  private final LocalizationModule module;

  private final Provider<Locale> localeProvider;

  public LocalizationModule_ProvideCurrencyNumberFormat$commerce_releaseFactory(
      LocalizationModule module, Provider<Locale> localeProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
  }

  @Override
  public NumberFormat get() {
    return provideCurrencyNumberFormat$commerce_release(module, localeProvider.get());
  }

  public static LocalizationModule_ProvideCurrencyNumberFormat$commerce_releaseFactory create(
      LocalizationModule module, Provider<Locale> localeProvider) {
    return new LocalizationModule_ProvideCurrencyNumberFormat$commerce_releaseFactory(module, localeProvider);
  }

  /**
   * Static form that accepts the Locale directly and applies the same null check.
   */
  public static NumberFormat provideCurrencyNumberFormat$commerce_release(
      LocalizationModule instance, Locale deviceLocale) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencyNumberFormat$commerce_release(deviceLocale));
  }
}
