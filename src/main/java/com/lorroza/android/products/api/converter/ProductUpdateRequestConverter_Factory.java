/*
 * Builds ProductUpdateRequestConverter from a VariantUpdateRequestListConverter and a
 * VisibilityUpdateRequestConverter. With the other factories in this package they form a chain:
 * the list converter needs a VariantUpdateRequestConverter, which needs a
 * StockUpdateRequestConverter, while the visibility converter needs nothing. get resolves both
 * providers and delegates to newInstance.
 */
package com.lorroza.android.products.api.converter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductUpdateRequestConverter_Factory implements Factory<ProductUpdateRequestConverter> {
  private final Provider<VariantUpdateRequestListConverter> variantUpdateListConverterProvider;

  private final Provider<VisibilityUpdateRequestConverter> visibilityUpdateConverterProvider;

  public ProductUpdateRequestConverter_Factory(Provider<VariantUpdateRequestListConverter> variantUpdateListConverterProvider,
      Provider<VisibilityUpdateRequestConverter> visibilityUpdateConverterProvider) {
    this.variantUpdateListConverterProvider = variantUpdateListConverterProvider;
    this.visibilityUpdateConverterProvider = visibilityUpdateConverterProvider;
  }

  @Override
  public ProductUpdateRequestConverter get() {
    // The variant list converter is fetched first and the visibility converter second, matching
    // the constructor, and both are fetched anew on each call.
    return newInstance(variantUpdateListConverterProvider.get(), visibilityUpdateConverterProvider.get());
  }

  public static ProductUpdateRequestConverter_Factory create(
      Provider<VariantUpdateRequestListConverter> variantUpdateListConverterProvider,
      Provider<VisibilityUpdateRequestConverter> visibilityUpdateConverterProvider) {
    return new ProductUpdateRequestConverter_Factory(variantUpdateListConverterProvider, visibilityUpdateConverterProvider);
  }

  public static ProductUpdateRequestConverter newInstance(
      VariantUpdateRequestListConverter variantUpdateListConverter,
      VisibilityUpdateRequestConverter visibilityUpdateConverter) {
    return new ProductUpdateRequestConverter(variantUpdateListConverter, visibilityUpdateConverter);
  }
}
