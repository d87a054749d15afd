/*
 * Provides OrderLocalDeliveryInfoFactory objects as a Dagger Factory. get() calls newInstance(),
 * which runs the no-argument constructor, so each request gets a separate object.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.factory;

import dagger.internal.Factory;

public final class OrderLocalDeliveryInfoFactory_Factory implements Factory<OrderLocalDeliveryInfoFactory> {
  @Override
  public OrderLocalDeliveryInfoFactory get() {
    return newInstance();
  }

  public static OrderLocalDeliveryInfoFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderLocalDeliveryInfoFactory newInstance() {
    return new OrderLocalDeliveryInfoFactory();
  }

  /**
   * Lazy holder: JVM class initialization builds this shared provider once, on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final OrderLocalDeliveryInfoFactory_Factory INSTANCE = new OrderLocalDeliveryInfoFactory_Factory();
  }
}
