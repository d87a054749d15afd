/*
 * Dagger factory for ProductVisibilityListConverter, which has no dependencies. create() therefore
 * returns one shared factory from a lazily initialized holder, whereas get() and newInstance()
 * construct a new converter on every call rather than reusing one.
 */
package com.lorroza.android.commerce.product.variants.converters;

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

  private static final class InstanceHolder {
    private static final ProductVisibilityListConverter_Factory INSTANCE = new ProductVisibilityListConverter_Factory();
  }
}
