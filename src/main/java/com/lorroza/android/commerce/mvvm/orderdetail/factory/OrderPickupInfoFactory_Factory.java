/*
 * Supplies OrderPickupInfoFactory objects as a Dagger Factory. get() delegates to newInstance(),
 * so a new object comes back on each call.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory;

import dagger.internal.Factory;

public final class OrderPickupInfoFactory_Factory implements Factory<OrderPickupInfoFactory> {
  @Override
  public OrderPickupInfoFactory get() {
    return newInstance();
  }

  public static OrderPickupInfoFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderPickupInfoFactory newInstance() {
    return new OrderPickupInfoFactory();
  }

  /**
   * The shared provider returned by create() is built here once, when this holder class first
   * initializes.
   */
  private static final class InstanceHolder {
    private static final OrderPickupInfoFactory_Factory INSTANCE = new OrderPickupInfoFactory_Factory();
  }
}
