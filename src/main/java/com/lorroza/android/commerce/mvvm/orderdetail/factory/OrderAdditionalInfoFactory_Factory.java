/*
 * Supplies OrderAdditionalInfoFactory objects as a Dagger Factory. get() delegates to
 * newInstance(), which builds a fresh object every call, while create() always returns the same
 * provider.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory;

import dagger.internal.Factory;

public final class OrderAdditionalInfoFactory_Factory implements Factory<OrderAdditionalInfoFactory> {
  @Override
  public OrderAdditionalInfoFactory get() {
    return newInstance();
  }

  public static OrderAdditionalInfoFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderAdditionalInfoFactory newInstance() {
    return new OrderAdditionalInfoFactory();
  }

  /**
   * Class initialization of this holder runs once, on the first create(), so all callers share one
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final OrderAdditionalInfoFactory_Factory INSTANCE = new OrderAdditionalInfoFactory_Factory();
  }
}
