/*
 * Supplies ProductVisibilityModelConverter, which takes no dependencies and is required by the
 * digital, gift card and physical product converter factories; get() builds a new one per call.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

public final class ProductVisibilityModelConverter_Factory implements Factory<ProductVisibilityModelConverter> {
  @Override
  public ProductVisibilityModelConverter get() {
    return newInstance();
  }

  /**
   * Returns the same factory object every time.
   */
  public static ProductVisibilityModelConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductVisibilityModelConverter newInstance() {
    return new ProductVisibilityModelConverter();
  }

  private static final class InstanceHolder {
    private static final ProductVisibilityModelConverter_Factory INSTANCE = new ProductVisibilityModelConverter_Factory();
  }
}
