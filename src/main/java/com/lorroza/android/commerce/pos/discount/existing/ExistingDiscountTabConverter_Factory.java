/*
 * Builds ExistingDiscountTabConverter instances for Dagger from three dependency providers: a
 * money formatter, a percent formatter and a string resolver. create wraps the providers without
 * calling them. get resolves all three on each call and passes them to newInstance. newInstance is
 * the one place the constructor is invoked, so callers that already hold the dependencies can use
 * it directly.
 */
package com.lorroza.android.commerce.pos.discount.existing;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.common.ui.supplementary.PercentFormatter;
import com.lorroza.android.money.MoneyNewFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExistingDiscountTabConverter_Factory implements Factory<ExistingDiscountTabConverter> {
  private final Provider<MoneyNewFormatter> moneyNewFormatterProvider;

  private final Provider<PercentFormatter> percentFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Stores the providers only; nothing is resolved until get is called.
   */
  public ExistingDiscountTabConverter_Factory(
      Provider<MoneyNewFormatter> moneyNewFormatterProvider,
      Provider<PercentFormatter> percentFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.moneyNewFormatterProvider = moneyNewFormatterProvider;
    this.percentFormatterProvider = percentFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ExistingDiscountTabConverter get() {
    // Resolves the providers left to right on every call, so each call constructs a new converter;
    // whether the formatters inside it are shared depends on those providers' own bindings.
    return newInstance(moneyNewFormatterProvider.get(), percentFormatterProvider.get(), stringResolverProvider.get());
  }

  public static ExistingDiscountTabConverter_Factory create(
      Provider<MoneyNewFormatter> moneyNewFormatterProvider,
      Provider<PercentFormatter> percentFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new ExistingDiscountTabConverter_Factory(moneyNewFormatterProvider, percentFormatterProvider, stringResolverProvider);
  }

  public static ExistingDiscountTabConverter newInstance(MoneyNewFormatter moneyNewFormatter,
      PercentFormatter percentFormatter, StringResolver stringResolver) {
    return new ExistingDiscountTabConverter(moneyNewFormatter, percentFormatter, stringResolver);
  }
}
