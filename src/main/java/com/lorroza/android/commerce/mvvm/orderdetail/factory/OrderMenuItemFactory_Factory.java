/*
 * Supplies new OrderMenuItemFactory objects to Dagger. get() and newInstance() both end in the
 * no-argument constructor and keep no state between calls.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory;

import dagger.internal.Factory;

public final class OrderMenuItemFactory_Factory implements Factory<OrderMenuItemFactory> {
  @Override
  public OrderMenuItemFactory get() {
    return newInstance();
  }

  public static OrderMenuItemFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderMenuItemFactory newInstance() {
    return new OrderMenuItemFactory();
  }

  /**
   * The single provider lives here and is only built when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final OrderMenuItemFactory_Factory INSTANCE = new OrderMenuItemFactory_Factory();
  }
}
