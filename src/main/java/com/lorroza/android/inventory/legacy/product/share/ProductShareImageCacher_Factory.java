/*
 * Builds ProductShareImageCacher instances for Dagger: get() takes a Context from the stored
 * provider on each call and passes it to newInstance, so every call creates a new cacher.
 */
package com.lorroza.android.inventory.legacy.product.share;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductShareImageCacher_Factory implements Factory<ProductShareImageCacher> {
  /**
   * Resolved on each get() call, not when the factory is constructed.
   */
  private final Provider<Context> contextProvider;

  public ProductShareImageCacher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductShareImageCacher get() {
    return newInstance(contextProvider.get());
  }

  public static ProductShareImageCacher_Factory create(Provider<Context> contextProvider) {
    return new ProductShareImageCacher_Factory(contextProvider);
  }

  public static ProductShareImageCacher newInstance(Context context) {
    return new ProductShareImageCacher(context);
  }
}
