/*
 * Builds a ProductsAdapterItemFormatter from a money formatter, a string resolver and a color
 * resolver. The factory stores one Provider per dependency. get() resolves all three and passes
 * them to newInstance, which calls the formatter's constructor in that argument order. create() is
 * the static entry point that wraps the three providers in a new factory.
 */
package com.lorroza.android.inventory.legacy.product.common.ui.adapter;

import com.lorroza.android.commerce.common.resources.ColorResolver;
import com.lorroza.android.money.MoneyNewFormatter;
import com.lorroza.android.resolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsAdapterItemFormatter_Factory
    implements Factory<ProductsAdapterItemFormatter> {
  private final Provider<MoneyNewFormatter> moneyFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ColorResolver> colorResolverProvider;

  public ProductsAdapterItemFormatter_Factory(
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ColorResolver> colorResolverProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.colorResolverProvider = colorResolverProvider;
  }

  @Override
  public ProductsAdapterItemFormatter get() {
    // Arguments are resolved left to right, money formatter first; if any get() fails, no
    // formatter is built.
    return newInstance(
        moneyFormatterProvider.get(), stringResolverProvider.get(), colorResolverProvider.get());
  }

  public static ProductsAdapterItemFormatter_Factory create(
      Provider<MoneyNewFormatter> moneyFormatterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<ColorResolver> colorResolverProvider) {
    return new ProductsAdapterItemFormatter_Factory(
        moneyFormatterProvider, stringResolverProvider, colorResolverProvider);
  }

  /**
   * Also usable without providers, when the caller already holds concrete dependencies.
   */
  public static ProductsAdapterItemFormatter newInstance(
      MoneyNewFormatter moneyFormatter,
      StringResolver stringResolver,
      ColorResolver colorResolver) {
    return new ProductsAdapterItemFormatter(moneyFormatter, stringResolver, colorResolver);
  }
}
