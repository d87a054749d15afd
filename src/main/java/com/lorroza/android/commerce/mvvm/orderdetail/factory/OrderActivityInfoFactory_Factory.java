/*
 * Hands Dagger new OrderActivityInfoFactory objects through its Factory interface. Each get() goes
 * through newInstance() to the no-argument constructor, so no result is ever reused.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory;

import dagger.internal.Factory;

public final class OrderActivityInfoFactory_Factory implements Factory<OrderActivityInfoFactory> {
  @Override
  public OrderActivityInfoFactory get() {
    return newInstance();
  }

  public static OrderActivityInfoFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderActivityInfoFactory newInstance() {
    return new OrderActivityInfoFactory();
  }

  /**
   * The nested holder delays building the one shared provider until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final OrderActivityInfoFactory_Factory INSTANCE = new OrderActivityInfoFactory_Factory();
  }
}
