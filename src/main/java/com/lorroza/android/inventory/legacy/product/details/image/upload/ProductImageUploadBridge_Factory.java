/*
 * Supplies ProductImageUploadBridge objects, which need no dependencies; get() and newInstance
 * build a new bridge on every call.
 */
package com.lorroza.android.inventory.legacy.product.details.image.upload;

import dagger.internal.Factory;

public final class ProductImageUploadBridge_Factory implements Factory<ProductImageUploadBridge> {
  @Override
  public ProductImageUploadBridge get() {
    return newInstance();
  }

  public static ProductImageUploadBridge_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductImageUploadBridge newInstance() {
    return new ProductImageUploadBridge();
  }

  /**
   * The holder class defers making the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final ProductImageUploadBridge_Factory INSTANCE = new ProductImageUploadBridge_Factory();
  }
}
