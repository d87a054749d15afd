/*
 * Provides ProductListFactory instances, which need no dependencies. get constructs a new one on
 * each call, and create returns a single factory that InstanceHolder creates lazily on first use.
 */
package com.lorroza.android.inventory.ui.renderables;

import dagger.internal.Factory;

public final class ProductListFactory_Factory implements Factory<ProductListFactory> {
  @Override
  public ProductListFactory get() {
    return newInstance();
  }

  public static ProductListFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductListFactory newInstance() {
    return new ProductListFactory();
  }

  private static final class InstanceHolder {
    private static final ProductListFactory_Factory INSTANCE = new ProductListFactory_Factory();
  }
}
