/*
 * Dagger factory for VariantItemNameConverter, which depends on a money formatter and a string
 * resolver. get() resolves both stored providers, money formatter first, and passes them to
 * newInstance(). create() wraps a given pair of providers in a new factory, and the factory holds
 * no state beyond those two fields.
 */
package com.lorroza.android.commerce.product.variants.converters;

import com.lorroza.android.commerce.business.MoneyNewFormatter;
import com.lorroza.android.resolver.StringResolver;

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
    return newInstance(moneyFormatterProvider.get(), stringResolverProvider.get());
  }

  public static VariantItemNameConverter_Factory create(
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new VariantItemNameConverter_Factory(moneyFormatterProvider, stringResolverProvider);
  }

  /**
   * Parameter order matches the constructor: money formatter, then string resolver.
   */
  public static VariantItemNameConverter newInstance(MoneyNewFormatter moneyFormatter,
      StringResolver stringResolver) {
    return new VariantItemNameConverter(moneyFormatter, stringResolver);
  }
}
