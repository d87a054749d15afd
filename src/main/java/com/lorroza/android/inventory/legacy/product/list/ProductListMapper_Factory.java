/*
 * Supplies ProductListMapper with a StringResolver and a ProductsAdapterItemFormatter. get()
 * resolves both providers and calls newInstance, which invokes the mapper's two-argument
 * constructor. create() wraps the providers in a new factory.
 */
package com.lorroza.android.inventory.legacy.product.list;

import com.lorroza.android.inventory.legacy.product.common.ui.adapter.ProductsAdapterItemFormatter;
import com.lorroza.android.resolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListMapper_Factory implements Factory<ProductListMapper> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ProductsAdapterItemFormatter> itemFormatterProvider;

  public ProductListMapper_Factory(
      Provider<StringResolver> stringResolverProvider,
      Provider<ProductsAdapterItemFormatter> itemFormatterProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.itemFormatterProvider = itemFormatterProvider;
  }

  @Override
  public ProductListMapper get() {
    // The string resolver is fetched before the formatter. The formatter's constructor, seen in
    // ProductsAdapterItemFormatter_Factory, also takes a StringResolver, so resolving the
    // formatter can trigger a second StringResolver lookup.
    return newInstance(stringResolverProvider.get(), itemFormatterProvider.get());
  }

  public static ProductListMapper_Factory create(
      Provider<StringResolver> stringResolverProvider,
      Provider<ProductsAdapterItemFormatter> itemFormatterProvider) {
    return new ProductListMapper_Factory(stringResolverProvider, itemFormatterProvider);
  }

  public static ProductListMapper newInstance(
      StringResolver stringResolver,
      ProductsAdapterItemFormatter itemFormatter) {
    return new ProductListMapper(stringResolver, itemFormatter);
  }
}
