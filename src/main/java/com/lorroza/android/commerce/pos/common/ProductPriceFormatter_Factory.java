/*
 * Builds ProductPriceFormatter objects for Dagger from a MoneyNewFormatter and a StringResolver;
 * the factory stores one Provider for each, and get() resolves both and hands them to
 * newInstance(), which can also be called directly with ready instances.
 */
package com.lorroza.android.commerce.pos.common;

import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.money.MoneyNewFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductPriceFormatter_Factory implements Factory<ProductPriceFormatter> {
  private final Provider<MoneyNewFormatter> moneyNewFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public ProductPriceFormatter_Factory(Provider<MoneyNewFormatter> moneyNewFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.moneyNewFormatterProvider = moneyNewFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public ProductPriceFormatter get() {
    // Both Providers are queried on every call, in the order the constructor takes its arguments:
    // formatter first, then resolver.
    return newInstance(moneyNewFormatterProvider.get(), stringResolverProvider.get());
  }

  public static ProductPriceFormatter_Factory create(
      Provider<MoneyNewFormatter> moneyNewFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    // Returns a new factory each time; the Providers are kept, not resolved here.
    return new ProductPriceFormatter_Factory(moneyNewFormatterProvider, stringResolverProvider);
  }

  public static ProductPriceFormatter newInstance(MoneyNewFormatter moneyNewFormatter,
      StringResolver stringResolver) {
    return new ProductPriceFormatter(moneyNewFormatter, stringResolver);
  }
}
