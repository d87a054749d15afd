/*
 * Supplies ProductListParamBuilder objects, which need no dependencies. get builds a new builder
 * on each call, and create returns one factory shared through the lazily initialised
 * InstanceHolder.
 */
package com.lorroza.android.products.repo;

import dagger.internal.Factory;

public final class ProductListParamBuilder_Factory implements Factory<ProductListParamBuilder> {
  @Override
  public ProductListParamBuilder get() {
    return newInstance();
  }

  public static ProductListParamBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductListParamBuilder newInstance() {
    return new ProductListParamBuilder();
  }

  private static final class InstanceHolder {
    private static final ProductListParamBuilder_Factory INSTANCE = new ProductListParamBuilder_Factory();
  }
}
