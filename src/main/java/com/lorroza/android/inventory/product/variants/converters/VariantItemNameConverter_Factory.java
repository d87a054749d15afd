/*
 * Builds VariantItemNameConverter instances from a money formatter and a string resolver. Both
 * Providers are held from construction and read on every get(), formatter first, before
 * newInstance calls the constructor. Each get() therefore returns a new converter.
 */
package com.lorroza.android.inventory.product.variants.converters;

import com.lorroza.android.money.MoneyNewFormatter;
import com.lorroza.android.resourcesresolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariantItemNameConverter_Factory implements Factory<VariantItemNameConverter> {
  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public VariantItemNameConverter_Factory(Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public VariantItemNameConverter get() {
    // If either Provider throws, get() fails before any converter is constructed.
    return newInstance(moneyFormatterProvider.get(), stringResolverProvider.get());
  }

  public static VariantItemNameConverter_Factory create(
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new VariantItemNameConverter_Factory(moneyFormatterProvider, stringResolverProvider);
  }

  /**
   * The money formatter must come first and the string resolver second to match the constructor.
   */
  public static VariantItemNameConverter newInstance(MoneyNewFormatter moneyFormatter,
      StringResolver stringResolver) {
    return new VariantItemNameConverter(moneyFormatter, stringResolver);
  }
}
