/*
 * Builds ProductListConverter objects for the Dagger graph from three providers: an item
 * formatter, a string resolver and a dimension resolver. The graph calls create once with the
 * providers, then calls get for each request. get pulls a value from every provider and hands them
 * to newInstance, which runs the constructor. Nothing is cached here, so each get yields a new
 * converter.
 */
package com.lorroza.android.inventory.product;

import com.lorroza.android.resolver.DimensionResolver;
import com.lorroza.android.resolver.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListConverter_Factory implements Factory<ProductListConverter> {
  private final Provider<ProductsListAdapterItemFormatter> itemFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<DimensionResolver> dimensionResolverProvider;

  public ProductListConverter_Factory(
      Provider<ProductsListAdapterItemFormatter> itemFormatterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<DimensionResolver> dimensionResolverProvider) {
    this.itemFormatterProvider = itemFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.dimensionResolverProvider = dimensionResolverProvider;
  }

  @Override
  public ProductListConverter get() {
    // Java evaluates arguments left to right, so the providers are queried in formatter, string,
    // dimension order. Any sharing of those inputs depends on how each provider is scoped.
    return newInstance(
        itemFormatterProvider.get(), stringResolverProvider.get(), dimensionResolverProvider.get());
  }

  public static ProductListConverter_Factory create(
      Provider<ProductsListAdapterItemFormatter> itemFormatterProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<DimensionResolver> dimensionResolverProvider) {
    return new ProductListConverter_Factory(
        itemFormatterProvider, stringResolverProvider, dimensionResolverProvider);
  }

  public static ProductListConverter newInstance(
      ProductsListAdapterItemFormatter itemFormatter,
      StringResolver stringResolver,
      DimensionResolver dimensionResolver) {
    return new ProductListConverter(itemFormatter, stringResolver, dimensionResolver);
  }
}
