/*
 * Dagger factory for CurrencyFactory. get pulls a Currency from currencyProvider and hands it to
 * LocalizationModule.provideCurrencyFactory$commerce_release through the static helper of the same
 * name. A null return from the module fails immediately through checkNotNullFromProvides. No
 * result is kept, so every get consults both currencyProvider and the module again.
 */
package com.lorroza.android.commerce.di.module;

import com.lorroza.android.money.CurrencyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Currency;

import javax.inject.Provider;

public final class LocalizationModule_ProvideCurrencyFactory$commerce_releaseFactory implements Factory<CurrencyFactory> {
  private final LocalizationModule module;

  private final Provider<Currency> currencyProvider;

  public LocalizationModule_ProvideCurrencyFactory$commerce_releaseFactory(
      LocalizationModule module, Provider<Currency> currencyProvider) {
    this.module = module;
    this.currencyProvider = currencyProvider;
  }

  @Override
  public CurrencyFactory get() {
    return provideCurrencyFactory$commerce_release(module, currencyProvider.get());
  }

  public static LocalizationModule_ProvideCurrencyFactory$commerce_releaseFactory create(
      LocalizationModule module, Provider<Currency> currencyProvider) {
    return new LocalizationModule_ProvideCurrencyFactory$commerce_releaseFactory(module, currencyProvider);
  }

  /**
   * Static counterpart that takes the module and Currency directly, with the same null check.
   */
  public static CurrencyFactory provideCurrencyFactory$commerce_release(
      LocalizationModule instance, Currency currency) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencyFactory$commerce_release(currency));
  }
}
