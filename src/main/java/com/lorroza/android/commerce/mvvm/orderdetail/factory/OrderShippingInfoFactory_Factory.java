/*
 * Hands Dagger new OrderShippingInfoFactory objects. get() forwards to newInstance(), which runs
 * the no-argument constructor with nothing cached between calls.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory;

import dagger.internal.Factory;

public final class OrderShippingInfoFactory_Factory implements Factory<OrderShippingInfoFactory> {
  @Override
  public OrderShippingInfoFactory get() {
    return newInstance();
  }

  public static OrderShippingInfoFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderShippingInfoFactory newInstance() {
    return new OrderShippingInfoFactory();
  }

  /**
   * INSTANCE is initialized once, the first time create() loads this nested class.
   */
  private static final class InstanceHolder {
    private static final OrderShippingInfoFactory_Factory INSTANCE = new OrderShippingInfoFactory_Factory();
  }
}
