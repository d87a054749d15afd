/*
 * Dagger factory for ProductCategoryConverter. With no dependencies it needs no state, so create()
 * hands out a single lazily initialized factory, yet each get() or newInstance() call still
 * constructs a separate converter.
 */
package com.lorroza.android.commerce.product;

import dagger.internal.Factory;

public final class ProductCategoryConverter_Factory implements Factory<ProductCategoryConverter> {
  @Override
  public ProductCategoryConverter get() {
    return newInstance();
  }

  public static ProductCategoryConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductCategoryConverter newInstance() {
    return new ProductCategoryConverter();
  }

  private static final class InstanceHolder {
    private static final ProductCategoryConverter_Factory INSTANCE = new ProductCategoryConverter_Factory();
  }
}
