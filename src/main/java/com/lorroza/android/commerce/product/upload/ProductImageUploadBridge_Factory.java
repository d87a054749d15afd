/*
 * Creates ProductImageUploadBridge objects, which need no dependencies; get() calls newInstance,
 * which invokes the no-argument constructor, so each get() yields a new bridge.
 */
package com.lorroza.android.commerce.product.upload;

import dagger.internal.Factory;

public final class ProductImageUploadBridge_Factory implements Factory<ProductImageUploadBridge> {
  @Override
  public ProductImageUploadBridge get() {
    return newInstance();
  }

  public static ProductImageUploadBridge_Factory create() {
    // Hands out the one shared factory instance held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static ProductImageUploadBridge newInstance() {
    return new ProductImageUploadBridge();
  }

  private static final class InstanceHolder {
    private static final ProductImageUploadBridge_Factory INSTANCE = new ProductImageUploadBridge_Factory();
  }
}
