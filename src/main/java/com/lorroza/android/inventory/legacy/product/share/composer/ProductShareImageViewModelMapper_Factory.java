/*
 * Supplies ProductShareImageViewModelMapper instances, which need no dependencies. create()
 * returns one shared factory instance, while get() and newInstance build a new mapper on every
 * call.
 */
package com.lorroza.android.inventory.legacy.product.share.composer;

import dagger.internal.Factory;

public final class ProductShareImageViewModelMapper_Factory implements Factory<ProductShareImageViewModelMapper> {
  @Override
  public ProductShareImageViewModelMapper get() {
    return newInstance();
  }

  public static ProductShareImageViewModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductShareImageViewModelMapper newInstance() {
    return new ProductShareImageViewModelMapper();
  }

  /**
   * The holder class delays building the shared factory until create() first reads INSTANCE. Class
   * initialization runs only once, so concurrent first calls still see a single factory.
   */
  private static final class InstanceHolder {
    private static final ProductShareImageViewModelMapper_Factory INSTANCE = new ProductShareImageViewModelMapper_Factory();
  }
}
