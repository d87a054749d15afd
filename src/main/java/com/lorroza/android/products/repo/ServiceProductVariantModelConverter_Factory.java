/*
 * Supplies ServiceProductVariantModelConverter instances to Dagger from a single stock converter
 * provider. get resolves that provider and passes the result to newInstance, which calls the
 * converter's constructor.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProductVariantModelConverter_Factory implements Factory<ServiceProductVariantModelConverter> {
  private final Provider<ProductStockModelConverter> productStockModelConverterProvider;

  public ServiceProductVariantModelConverter_Factory(
      Provider<ProductStockModelConverter> productStockModelConverterProvider) {  
    this.productStockModelConverterProvider = productStockModelConverterProvider;
  }

  /**
   * Each call resolves the stock converter provider again and returns a new variant converter.
   */
  @Override public ServiceProductVariantModelConverter get() {  
    return newInstance(productStockModelConverterProvider.get());
  }

  public static ServiceProductVariantModelConverter_Factory create(
      Provider<ProductStockModelConverter> productStockModelConverterProvider) {  
    return new ServiceProductVariantModelConverter_Factory(productStockModelConverterProvider);
  }

  public static ServiceProductVariantModelConverter newInstance(ProductStockModelConverter productStockModelConverter) {  
    return new ServiceProductVariantModelConverter(productStockModelConverter);
  }
}
