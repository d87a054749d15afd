/*
 * Supplies ProductImageModelConverter, which needs no dependencies; create() hands out one shared
 * factory, and each get() or newInstance() call constructs a new converter.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

public final class ProductImageModelConverter_Factory implements Factory<ProductImageModelConverter> {
  @Override
  public ProductImageModelConverter get() {
    return newInstance();
  }

  /**
   * Always returns the same factory object.
   */
  public static ProductImageModelConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductImageModelConverter newInstance() {
    return new ProductImageModelConverter();
  }

  private static final class InstanceHolder {
    private static final ProductImageModelConverter_Factory INSTANCE = new ProductImageModelConverter_Factory();
  }
}
