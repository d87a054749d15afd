/*
 * Supplies ProductWeightModelConverter, a dependency-free converter taken by the physical variant
 * converter factory; create() returns a shared factory and get() a new converter per call.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

public final class ProductWeightModelConverter_Factory implements Factory<ProductWeightModelConverter> {
  @Override
  public ProductWeightModelConverter get() {
    return newInstance();
  }

  public static ProductWeightModelConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductWeightModelConverter newInstance() {
    return new ProductWeightModelConverter();
  }

  /**
   * Initialized once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ProductWeightModelConverter_Factory INSTANCE = new ProductWeightModelConverter_Factory();
  }
}
