/*
 * Dagger provider for ProductUpdateExceptionConverter; get and newInstance each return a new
 * converter, which needs no dependencies.
 */
package com.lorroza.android.products.api.exception;

import dagger.internal.Factory;

public final class ProductUpdateExceptionConverter_Factory implements Factory<ProductUpdateExceptionConverter> {
  @Override
  public ProductUpdateExceptionConverter get() {
    return newInstance();
  }

  public static ProductUpdateExceptionConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductUpdateExceptionConverter newInstance() {
    return new ProductUpdateExceptionConverter();
  }

  /**
   * INSTANCE is built once, when create first touches this holder, so every caller of create
   * shares one factory.
   */
  private static final class InstanceHolder {
    private static final ProductUpdateExceptionConverter_Factory INSTANCE = new ProductUpdateExceptionConverter_Factory();
  }
}
