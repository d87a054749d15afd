/*
 * Dagger factory for CustomerMapper, which needs a StringResolver and a MoneyNewFormatter. create
 * captures the two providers, get resolves them and constructs a mapper, and newInstance performs
 * the construction on its own.
 */
package com.lorroza.android.commerce.ui.conversion;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.money.MoneyNewFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerMapper_Factory implements Factory<CustomerMapper> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  public CustomerMapper_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public CustomerMapper get() {
    // No caching happens here, so two get calls yield two separate mappers unless the binding is
    // scoped elsewhere. The string resolver is obtained before the money formatter.
    return newInstance(stringResolverProvider.get(), moneyFormatterProvider.get());
  }

  public static CustomerMapper_Factory create(Provider<StringResolver> stringResolverProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider) {
    return new CustomerMapper_Factory(stringResolverProvider, moneyFormatterProvider);
  }

  /**
   * Arguments go straight to the CustomerMapper constructor in the same order.
   */
  public static CustomerMapper newInstance(StringResolver stringResolver,
      MoneyNewFormatter moneyFormatter) {
    return new CustomerMapper(stringResolver, moneyFormatter);
  }
}
