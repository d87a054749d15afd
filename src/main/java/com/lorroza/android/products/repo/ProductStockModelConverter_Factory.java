/*
 * Supplies ProductStockModelConverter with no dependencies: create() always returns the same
 * factory, and each get() or newInstance() call returns a new converter.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

public final class ProductStockModelConverter_Factory implements Factory<ProductStockModelConverter> {
  @Override
  public ProductStockModelConverter get() {
    return newInstance();
  }

  public static ProductStockModelConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductStockModelConverter newInstance() {
    return new ProductStockModelConverter();
  }

  /**
   * Lazy holder: INSTANCE exists only after create() is first called.
   */
  private static final class InstanceHolder {
    private static final ProductStockModelConverter_Factory INSTANCE = new ProductStockModelConverter_Factory();
  }
}
