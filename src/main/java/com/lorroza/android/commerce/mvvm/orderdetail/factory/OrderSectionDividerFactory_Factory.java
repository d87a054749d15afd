/*
 * Provides OrderSectionDividerFactory objects through Dagger's Factory interface. Each get() calls
 * newInstance(), which runs the no-argument constructor, so results are never shared.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory;

import dagger.internal.Factory;

public final class OrderSectionDividerFactory_Factory implements Factory<OrderSectionDividerFactory> {
  @Override
  public OrderSectionDividerFactory get() {
    return newInstance();
  }

  public static OrderSectionDividerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderSectionDividerFactory newInstance() {
    return new OrderSectionDividerFactory();
  }

  /**
   * Lazy holder pattern: one provider instance, created only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final OrderSectionDividerFactory_Factory INSTANCE = new OrderSectionDividerFactory_Factory();
  }
}
