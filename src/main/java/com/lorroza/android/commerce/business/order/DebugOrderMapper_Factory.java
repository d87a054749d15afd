/*
 * Supplies DebugOrderMapper instances, reading the boolean flag from its provider on every get and
 * passing it to the mapper's constructor.
 */
package com.lorroza.android.commerce.business.order;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugOrderMapper_Factory implements Factory<DebugOrderMapper> {
  private final Provider<Boolean> useDebugOrderDetailProvider;

  public DebugOrderMapper_Factory(Provider<Boolean> useDebugOrderDetailProvider) {
    this.useDebugOrderDetailProvider = useDebugOrderDetailProvider;
  }

  @Override
  public DebugOrderMapper get() {
    // The Boolean is unboxed for newInstance, so a provider that returns null throws
    // NullPointerException here.
    return newInstance(useDebugOrderDetailProvider.get());
  }

  public static DebugOrderMapper_Factory create(
      Provider<Boolean> useDebugOrderDetailProvider) {
    return new DebugOrderMapper_Factory(useDebugOrderDetailProvider);
  }

  public static DebugOrderMapper newInstance(boolean useDebugOrderDetail) {
    return new DebugOrderMapper(useDebugOrderDetail);
  }
}
