/*
 * Builds VariantDetailsPriceFormatter instances from a money formatter and a string resolver. Both
 * Providers are stored at construction and read on every get(), formatter first, before
 * newInstance calls the constructor. Each get() therefore returns a new formatter.
 */
package com.lorroza.android.inventory.product.variants.formatting;

import com.lorroza.android.money.MoneyNewFormatter;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantDetailsPriceFormatter_Factory implements Factory<VariantDetailsPriceFormatter> {
  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public VariantDetailsPriceFormatter_Factory(Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public VariantDetailsPriceFormatter get() {
    // If either Provider throws, get() fails before any formatter is constructed, and values are
    // passed on without null checks.
    return newInstance(moneyFormatterProvider.get(), stringResolverProvider.get());
  }

  public static VariantDetailsPriceFormatter_Factory create(
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new VariantDetailsPriceFormatter_Factory(moneyFormatterProvider, stringResolverProvider);
  }

  /**
   * The argument order of money formatter, then string resolver, must match
   * VariantDetailsPriceFormatter's constructor.
   */
  public static VariantDetailsPriceFormatter newInstance(MoneyNewFormatter moneyFormatter,
      StringResolver stringResolver) {
    return new VariantDetailsPriceFormatter(moneyFormatter, stringResolver);
  }
}
