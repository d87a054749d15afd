/*
 * Dagger factory for OrderPaymentMapper, built from a StringResolver and a MoneyNewFormatter, the
 * same inputs CustomerMapper_Factory takes. create keeps the providers, get resolves them and
 * calls newInstance, and newInstance runs the constructor.
 */
package com.lorroza.android.commerce.ui.conversion;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.money.MoneyNewFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPaymentMapper_Factory implements Factory<OrderPaymentMapper> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  public OrderPaymentMapper_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public OrderPaymentMapper get() {
    // A new mapper is built per call. The resolver is taken first and the formatter second,
    // matching the constructor's parameter order.
    return newInstance(stringResolverProvider.get(), moneyFormatterProvider.get());
  }

  public static OrderPaymentMapper_Factory create(
      Provider<StringResolver> stringResolverProvider,
      Provider<MoneyNewFormatter> moneyFormatterProvider) {
    return new OrderPaymentMapper_Factory(stringResolverProvider, moneyFormatterProvider);
  }

  /**
   * Lets callers construct the mapper from ready values without any Provider.
   */
  public static OrderPaymentMapper newInstance(StringResolver stringResolver,
      MoneyNewFormatter moneyFormatter) {
    return new OrderPaymentMapper(stringResolver, moneyFormatter);
  }
}
