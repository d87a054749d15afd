/*
 * Provides ProductListFactoryImpl objects, which have no dependencies; create returns one lazily
 * built shared factory, while each get or newInstance call constructs a new
 * ProductListFactoryImpl.
 */
package com.lorroza.android.inventory.ui.renderables;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductListFactoryImpl_Factory implements Factory<ProductListFactoryImpl> {
  @Override
  public ProductListFactoryImpl get() {
    return newInstance();
  }

  public static ProductListFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductListFactoryImpl newInstance() {
    return new ProductListFactoryImpl();
  }

  // Loaded only when create first reads INSTANCE, so the shared factory is built on demand and
  // exactly once.
  private static final class InstanceHolder {
    private static final ProductListFactoryImpl_Factory INSTANCE = new ProductListFactoryImpl_Factory();
  }
}
