/*
 * Supplies ProductsListAdapterItemFormatter to Dagger, built from a money formatter, a string
 * resolver and a color resolver. The factory stores the three providers given to create(). On each
 * get() it resolves them in that order and forwards the results to newInstance(), which calls the
 * formatter's constructor.
 */
package com.lorroza.android.commerce.product;

import com.lorroza.android.commerce.business.MoneyNewFormatter;
import com.lorroza.android.resolver.ColorResolver;
import com.lorroza.android.resolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsListAdapterItemFormatter_Factory implements Factory<ProductsListAdapterItemFormatter> {
  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ColorResolver> colorResolverProvider;

  public ProductsListAdapterItemFormatter_Factory(Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ColorResolver> colorResolverProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.colorResolverProvider = colorResolverProvider;
  }

  @Override
  public ProductsListAdapterItemFormatter get() {
    // Nothing is cached here: two get() calls yield two formatters, each holding whatever
    // instances the providers return at that moment.
    return newInstance(moneyFormatterProvider.get(), stringResolverProvider.get(), colorResolverProvider.get());
  }

  public static ProductsListAdapterItemFormatter_Factory create(
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ColorResolver> colorResolverProvider) {
    return new ProductsListAdapterItemFormatter_Factory(moneyFormatterProvider, stringResolverProvider, colorResolverProvider);
  }

  /**
   * Can be called without Dagger by passing concrete dependencies in the constructor's order:
   * money formatter, string resolver, color resolver.
   */
  public static ProductsListAdapterItemFormatter newInstance(
      MoneyNewFormatter moneyFormatter, StringResolver stringResolver,
      ColorResolver colorResolver) {
    return new ProductsListAdapterItemFormatter(moneyFormatter, stringResolver, colorResolver);
  }
}
