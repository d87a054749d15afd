/*
 * Dagger factory for OrderListProductBubbleHelper, which takes no constructor arguments, so the
 * factory holds no state and one shared instance serves every caller.
 */
package com.lorroza.android.commerce.ui.conversion;

import dagger.internal.Factory;

public final class OrderListProductBubbleHelper_Factory implements Factory<OrderListProductBubbleHelper> {
  @Override
  public OrderListProductBubbleHelper get() {
    // Even though the factory is shared, each get still returns a new helper.
    return newInstance();
  }

  public static OrderListProductBubbleHelper_Factory create() {
    // Returns the single factory held by InstanceHolder, which the JVM creates on first access.
    return InstanceHolder.INSTANCE;
  }

  public static OrderListProductBubbleHelper newInstance() {
    return new OrderListProductBubbleHelper();
  }

  private static final class InstanceHolder {
    private static final OrderListProductBubbleHelper_Factory INSTANCE = new OrderListProductBubbleHelper_Factory();
  }
}
