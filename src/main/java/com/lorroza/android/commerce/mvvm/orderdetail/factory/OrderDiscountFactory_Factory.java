/*
 * Serves OrderDiscountFactory objects through Dagger's Factory interface. get() forwards to
 * newInstance(), so each call builds a new one with no arguments.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory;

import dagger.internal.Factory;

public final class OrderDiscountFactory_Factory implements Factory<OrderDiscountFactory> {
  @Override
  public OrderDiscountFactory get() {
    return newInstance();
  }

  public static OrderDiscountFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderDiscountFactory newInstance() {
    return new OrderDiscountFactory();
  }

  /**
   * Built on first access to INSTANCE, so create() returns the same provider object on every call.
   */
  private static final class InstanceHolder {
    private static final OrderDiscountFactory_Factory INSTANCE = new OrderDiscountFactory_Factory();
  }
}
