/*
 * Supplies the percent NumberFormat. It takes a Locale from the provider and passes it to the
 * module's providePercentNumberFormat, which is what separates it from the currency NumberFormat
 * factory that returns the same type.
 */
package com.lorroza.android.money.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link NumberFormat}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalizationModule_ProvidePercentNumberFormatFactory implements Factory<NumberFormat> {
  private final LocalizationModule module;

  private final Provider<Locale> localeProvider;

  public LocalizationModule_ProvidePercentNumberFormatFactory(LocalizationModule module,
      Provider<Locale> localeProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
  }

  @Override
  public NumberFormat get() {
    // Each call asks localeProvider again and builds through the module again, so this class keeps
    // no instance between calls.
    return providePercentNumberFormat(module, localeProvider.get());
  }

  public static LocalizationModule_ProvidePercentNumberFormatFactory create(
      LocalizationModule module, Provider<Locale> localeProvider) {
    return new LocalizationModule_ProvidePercentNumberFormatFactory(module, localeProvider);
  }

  public static NumberFormat providePercentNumberFormat(LocalizationModule instance,
      Locale nonNullableLocale) {
    // A null format from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePercentNumberFormat(nonNullableLocale));
  }
}
