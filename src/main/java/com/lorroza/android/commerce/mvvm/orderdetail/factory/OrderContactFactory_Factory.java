/*
 * Creates OrderContactFactory objects for Dagger. Every get() returns a new instance from the
 * no-argument constructor, since nothing is cached besides the provider itself.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory;

import dagger.internal.Factory;

public final class OrderContactFactory_Factory implements Factory<OrderContactFactory> {
  @Override
  public OrderContactFactory get() {
    return newInstance();
  }

  public static OrderContactFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderContactFactory newInstance() {
    return new OrderContactFactory();
  }

  /**
   * Holds the single provider returned by create(); it is built lazily when this class first
   * loads.
   */
  private static final class InstanceHolder {
    private static final OrderContactFactory_Factory INSTANCE = new OrderContactFactory_Factory();
  }
}
