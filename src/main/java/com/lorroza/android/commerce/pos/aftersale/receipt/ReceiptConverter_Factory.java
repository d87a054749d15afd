/*
 * Builds ReceiptConverter instances from three Providers: a money formatter, an email validator
 * and a string resolver. The constructor stores the Providers. get() resolves them in that order
 * and passes them to newInstance, which calls the ReceiptConverter constructor. create() builds
 * the factory, and newInstance takes already resolved values. No instance is kept, so every get()
 * returns a new converter.
 */
package com.lorroza.android.commerce.pos.aftersale.receipt;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.common.util.EmailValidator;
import com.lorroza.android.money.MoneyNewFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptConverter_Factory implements Factory<ReceiptConverter> {
  private final Provider<MoneyNewFormatter> moneyNewFormatterProvider;

  private final Provider<EmailValidator> validatorProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public ReceiptConverter_Factory(Provider<MoneyNewFormatter> moneyNewFormatterProvider,
      Provider<EmailValidator> validatorProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.moneyNewFormatterProvider = moneyNewFormatterProvider;
    this.validatorProvider = validatorProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ReceiptConverter get() {
    // Each get() queries all three Providers again, left to right, matching the constructor's
    // parameter order.
    return newInstance(moneyNewFormatterProvider.get(), validatorProvider.get(), stringResolverProvider.get());
  }

  public static ReceiptConverter_Factory create(
      Provider<MoneyNewFormatter> moneyNewFormatterProvider,
      Provider<EmailValidator> validatorProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new ReceiptConverter_Factory(moneyNewFormatterProvider, validatorProvider, stringResolverProvider);
  }

  public static ReceiptConverter newInstance(MoneyNewFormatter moneyNewFormatter,
      EmailValidator validator, StringResolver stringResolver) {
    return new ReceiptConverter(moneyNewFormatter, validator, stringResolver);
  }
}
