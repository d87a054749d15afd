/*
 * Supplies PhysicalProductVariantModelConverter instances, built from stock, size and weight
 * converters whose own factories in this package take no inputs. get() resolves the three
 * providers left to right and passes them to newInstance, which constructs a new variant converter
 * on each call. The physical product converter factory takes a provider of this type.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhysicalProductVariantModelConverter_Factory implements Factory<PhysicalProductVariantModelConverter> {
  private final Provider<ProductStockModelConverter> productStockModelConverterProvider;

  private final Provider<ProductSizeModelConverter> productSizeModelConverterProvider;

  private final Provider<ProductWeightModelConverter> productWeightModelConverterProvider;

  /**
   * Providers are only stored here; nothing is resolved until get() runs.
   */
  public PhysicalProductVariantModelConverter_Factory(
      Provider<ProductStockModelConverter> productStockModelConverterProvider,
      Provider<ProductSizeModelConverter> productSizeModelConverterProvider,
      Provider<ProductWeightModelConverter> productWeightModelConverterProvider) {
    this.productStockModelConverterProvider = productStockModelConverterProvider;
    this.productSizeModelConverterProvider = productSizeModelConverterProvider;
    this.productWeightModelConverterProvider = productWeightModelConverterProvider;
  }

  @Override
  public PhysicalProductVariantModelConverter get() {
    return newInstance(productStockModelConverterProvider.get(), productSizeModelConverterProvider.get(), productWeightModelConverterProvider.get());
  }

  public static PhysicalProductVariantModelConverter_Factory create(
      Provider<ProductStockModelConverter> productStockModelConverterProvider,
      Provider<ProductSizeModelConverter> productSizeModelConverterProvider,
      Provider<ProductWeightModelConverter> productWeightModelConverterProvider) {
    return new PhysicalProductVariantModelConverter_Factory(productStockModelConverterProvider, productSizeModelConverterProvider, productWeightModelConverterProvider);
  }

  public static PhysicalProductVariantModelConverter newInstance(
      ProductStockModelConverter productStockModelConverter,
      ProductSizeModelConverter productSizeModelConverter,
      ProductWeightModelConverter productWeightModelConverter) {
    // No caching: each call returns a distinct converter, even when the three inputs are the same
    // objects.
    return new PhysicalProductVariantModelConverter(productStockModelConverter, productSizeModelConverter, productWeightModelConverter);
  }
}
