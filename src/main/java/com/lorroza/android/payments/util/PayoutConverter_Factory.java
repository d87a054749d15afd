/*
 * Builds PayoutConverter from date, money and name formatters, the settlement FX helper and
 * Android Resources. Unlike PaymentConverter_Factory it takes no string resolver, auth store or
 * dispute URL provider. create only stores the five providers, and get pulls one value from each
 * and passes them to newInstance.
 */
package com.lorroza.android.payments.util;

import android.content.res.Resources;

import com.lorroza.android.money.MoneyNewFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayoutConverter_Factory implements Factory<PayoutConverter> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  private final Provider<NameFormatter> nameFormatterProvider;

  private final Provider<SettlementFXHelper> settlementFXHelperProvider;

  private final Provider<Resources> resProvider;

  public PayoutConverter_Factory(Provider<DateFormatter> dateFormatterProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<NameFormatter> nameFormatterProvider,
      Provider<SettlementFXHelper> settlementFXHelperProvider, Provider<Resources> resProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.nameFormatterProvider = nameFormatterProvider;
    this.settlementFXHelperProvider = settlementFXHelperProvider;
    this.resProvider = resProvider;
  }

  @Override
  public PayoutConverter get() {
    // One value is taken from each provider in constructor order, and each call yields a separate
    // PayoutConverter.
    return newInstance(dateFormatterProvider.get(), moneyFormatterProvider.get(), nameFormatterProvider.get(), settlementFXHelperProvider.get(), resProvider.get());
  }

  public static PayoutConverter_Factory create(Provider<DateFormatter> dateFormatterProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<NameFormatter> nameFormatterProvider,
      Provider<SettlementFXHelper> settlementFXHelperProvider, Provider<Resources> resProvider) {
    return new PayoutConverter_Factory(dateFormatterProvider, moneyFormatterProvider, nameFormatterProvider, settlementFXHelperProvider, resProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build a PayoutConverter with no
   * Provider wrappers; the parameter order must stay in step with the constructor.
   */
  public static PayoutConverter newInstance(DateFormatter dateFormatter,
      MoneyNewFormatter moneyFormatter, NameFormatter nameFormatter,
      SettlementFXHelper settlementFXHelper, Resources res) {
    return new PayoutConverter(dateFormatter, moneyFormatter, nameFormatter, settlementFXHelper, res);
  }
}
