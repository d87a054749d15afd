/*
 * Builds MoneyNewFormatter from a locale, a number format and a currency factory. get fetches one
 * value from each provider per call, in that order, and passes them to newInstance, which
 * constructs a new formatter every time. If the NumberFormat is bound as one shared instance,
 * every formatter built here shares it.
 */
package com.lorroza.android.money;

import dagger.internal.Factory;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class MoneyNewFormatter_Factory implements Factory<MoneyNewFormatter> {
  /**
   * Providers are held unread until get; the constructor performs no lookups.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<NumberFormat> numberFormatProvider;

  private final Provider<CurrencyFactory> currencyFactoryProvider;

  public MoneyNewFormatter_Factory(Provider<Locale> localeProvider,
      Provider<NumberFormat> numberFormatProvider,
      Provider<CurrencyFactory> currencyFactoryProvider) {
    this.localeProvider = localeProvider;
    this.numberFormatProvider = numberFormatProvider;
    this.currencyFactoryProvider = currencyFactoryProvider;
  }

  @Override
  public MoneyNewFormatter get() {
    return newInstance(localeProvider.get(), numberFormatProvider.get(), currencyFactoryProvider.get());
  }

  public static MoneyNewFormatter_Factory create(Provider<Locale> localeProvider,
      Provider<NumberFormat> numberFormatProvider,
      Provider<CurrencyFactory> currencyFactoryProvider) {
    return new MoneyNewFormatter_Factory(localeProvider, numberFormatProvider, currencyFactoryProvider);
  }

  public static MoneyNewFormatter newInstance(Locale locale, NumberFormat numberFormat,
      CurrencyFactory currencyFactory) {
    return new MoneyNewFormatter(locale, numberFormat, currencyFactory);
  }
}
