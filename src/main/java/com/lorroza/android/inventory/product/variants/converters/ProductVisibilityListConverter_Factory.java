/*
 * Hands out ProductVisibilityListConverter objects, which take no dependencies. get builds a new
 * converter on each call, while create returns one shared factory.
 */
package com.lorroza.android.inventory.product.variants.converters;

import dagger.internal.Factory;

public final class ProductVisibilityListConverter_Factory implements Factory<ProductVisibilityListConverter> {
  @Override
  public ProductVisibilityListConverter get() {
    return newInstance();
  }

  public static ProductVisibilityListConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductVisibilityListConverter newInstance() {
    return new ProductVisibilityListConverter();
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE. JVM class
   * initialisation then creates exactly one factory, even if the first calls run concurrently.
   */
  private static final class InstanceHolder {
    private static final ProductVisibilityListConverter_Factory INSTANCE = new ProductVisibilityListConverter_Factory();
  }
}
