/*
 * Supplies ProductSizeModelConverter, which has no dependencies, so create() hands out one shared
 * stateless factory whose get() builds a new converter every call.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

public final class ProductSizeModelConverter_Factory implements Factory<ProductSizeModelConverter> {
  @Override
  public ProductSizeModelConverter get() {
    return newInstance();
  }

  public static ProductSizeModelConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductSizeModelConverter newInstance() {
    return new ProductSizeModelConverter();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when InstanceHolder is first initialized.
     */
    private static final ProductSizeModelConverter_Factory INSTANCE = new ProductSizeModelConverter_Factory();
  }
}
