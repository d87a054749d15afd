/*
 * Supplies MoneyNewFormatter objects to Dagger from three providers: a Locale, a NumberFormat and
 * a CurrencyFactory.
 */
package com.lorroza.android.commerce.business;

import com.lorroza.android.money.CurrencyFactory;

import dagger.internal.Factory;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class MoneyNewFormatter_Factory implements Factory<MoneyNewFormatter> {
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
    // Resolves all three providers on every call, in constructor order, and returns a new
    // formatter each time.
    return newInstance(localeProvider.get(), numberFormatProvider.get(), currencyFactoryProvider.get());
  }

  public static MoneyNewFormatter_Factory create(Provider<Locale> localeProvider,
      Provider<NumberFormat> numberFormatProvider,
      Provider<CurrencyFactory> currencyFactoryProvider) {
    // Only stores the providers; none is resolved until get().
    return new MoneyNewFormatter_Factory(localeProvider, numberFormatProvider, currencyFactoryProvider);
  }

  /**
   * The NumberFormat argument reaches the constructor under the name integerFormat; argument order
   * must match the constructor's, since locale, format and currency factory are passed
   * positionally.
   */
  public static MoneyNewFormatter newInstance(Locale locale, NumberFormat integerFormat,
      CurrencyFactory currencyFactory) {
    return new MoneyNewFormatter(locale, integerFormat, currencyFactory);
  }
}
