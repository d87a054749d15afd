/*
 * Dagger factory producing ProductListConverter from a string resolver and a list item formatter.
 * The two providers are captured once. Every get() call resolves them afresh and passes the
 * results to newInstance(), so each call returns a new converter.
 */
package com.lorroza.android.commerce.product;

import com.lorroza.android.resolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListConverter_Factory implements Factory<ProductListConverter> {
  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<ProductsListAdapterItemFormatter> itemFormatterProvider;

  public ProductListConverter_Factory(Provider<StringResolver> stringResolverProvider,
      Provider<ProductsListAdapterItemFormatter> itemFormatterProvider) {
    this.stringResolverProvider = stringResolverProvider;
    this.itemFormatterProvider = itemFormatterProvider;
  }

  @Override
  public ProductListConverter get() {
    return newInstance(stringResolverProvider.get(), itemFormatterProvider.get());
  }

  public static ProductListConverter_Factory create(
      Provider<StringResolver> stringResolverProvider,
      Provider<ProductsListAdapterItemFormatter> itemFormatterProvider) {
    return new ProductListConverter_Factory(stringResolverProvider, itemFormatterProvider);
  }

  /**
   * Static entry that needs no providers. The argument order must match the ProductListConverter
   * constructor, with the string resolver first.
   */
  public static ProductListConverter newInstance(StringResolver stringResolver,
      ProductsListAdapterItemFormatter itemFormatter) {
    return new ProductListConverter(stringResolver, itemFormatter);
  }
}
