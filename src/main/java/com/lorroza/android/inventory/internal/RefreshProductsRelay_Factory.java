/*
 * Supplies RefreshProductsRelay, which takes no dependencies; create returns one shared factory
 * from a lazy holder class, and each get builds a new relay.
 */
package com.lorroza.android.inventory.internal;

import dagger.internal.Factory;

public final class RefreshProductsRelay_Factory implements Factory<RefreshProductsRelay> {
  @Override
  public RefreshProductsRelay get() {
    return newInstance();
  }

  public static RefreshProductsRelay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefreshProductsRelay newInstance() {
    return new RefreshProductsRelay();
  }

  private static final class InstanceHolder {
    private static final RefreshProductsRelay_Factory INSTANCE = new RefreshProductsRelay_Factory();
  }
}
