/*
 * Dagger factory for the percent NumberFormat. get reads a Locale from localeProvider and calls
 * LocalizationModule.providePercentNumberFormat$commerce_release via the static helper, which
 * throws on a null result. It shares its Locale source type with the currency format factory but
 * calls a different module method. Nothing is cached between get calls.
 */
package com.lorroza.android.commerce.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class LocalizationModule_ProvidePercentNumberFormat$commerce_releaseFactory implements Factory<NumberFormat> {
  private final LocalizationModule module;

  private final Provider<Locale> localeProvider;

  public LocalizationModule_ProvidePercentNumberFormat$commerce_releaseFactory(
      LocalizationModule module, Provider<Locale> localeProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
  }

  @Override
  public NumberFormat get() {
    return providePercentNumberFormat$commerce_release(module, localeProvider.get());
  }

  public static LocalizationModule_ProvidePercentNumberFormat$commerce_releaseFactory create(
      LocalizationModule module, Provider<Locale> localeProvider) {
    return new LocalizationModule_ProvidePercentNumberFormat$commerce_releaseFactory(module, localeProvider);
  }

  /**
   * Static entry point taking the Locale directly, with the same null check as get.
   */
  public static NumberFormat providePercentNumberFormat$commerce_release(
      LocalizationModule instance, Locale deviceLocale) {
    return Preconditions.checkNotNullFromProvides(instance.providePercentNumberFormat$commerce_release(deviceLocale));
  }
}
