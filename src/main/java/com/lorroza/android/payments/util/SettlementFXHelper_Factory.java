/*
 * Builds SettlementFXHelper from a StringResolver and a MoneyNewFormatter. The helper it yields is
 * one of the dependencies that both PaymentConverter and PayoutConverter take, so changes to its
 * constructor ripple into both of those factories' argument lists.
 */
package com.lorroza.android.payments.util;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.money.MoneyNewFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettlementFXHelper_Factory implements Factory<SettlementFXHelper> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  public SettlementFXHelper_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public SettlementFXHelper get() {
    // The string resolver is resolved before the money formatter, matching the constructor, and a
    // new helper is returned on every call.
    return newInstance(stringResolverProvider.get(), moneyFormatterProvider.get());
  }

  public static SettlementFXHelper_Factory create(Provider<StringResolver> stringResolverProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider) {
    return new SettlementFXHelper_Factory(stringResolverProvider, moneyFormatterProvider);
  }

  public static SettlementFXHelper newInstance(StringResolver stringResolver,
      MoneyNewFormatter moneyFormatter) {
    return new SettlementFXHelper(stringResolver, moneyFormatter);
  }
}
