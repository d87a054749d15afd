/*
 * Dagger factory for ProductTagsConverter. Having no dependencies, it is shared through a lazily
 * loaded holder class returned by create(), while get() and newInstance() each construct a new
 * converter.
 */
package com.lorroza.android.commerce.product;

import dagger.internal.Factory;

public final class ProductTagsConverter_Factory implements Factory<ProductTagsConverter> {
  @Override
  public ProductTagsConverter get() {
    return newInstance();
  }

  public static ProductTagsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductTagsConverter newInstance() {
    return new ProductTagsConverter();
  }

  private static final class InstanceHolder {
    private static final ProductTagsConverter_Factory INSTANCE = new ProductTagsConverter_Factory();
  }
}
