/*
 * Supplies PercentDiscountTabConverter instances for Dagger; the converter takes no dependencies,
 * so one stateless factory serves every request.
 */
package com.lorroza.android.commerce.pos.discount.percent;

import dagger.internal.Factory;

public final class PercentDiscountTabConverter_Factory implements Factory<PercentDiscountTabConverter> {
  @Override
  public PercentDiscountTabConverter get() {
    return newInstance();
  }

  public static PercentDiscountTabConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PercentDiscountTabConverter newInstance() {
    return new PercentDiscountTabConverter();
  }

  /**
   * The JVM initializes this holder once, on the first create call, so all callers share one
   * factory.
   */
  private static final class InstanceHolder {
    private static final PercentDiscountTabConverter_Factory INSTANCE = new PercentDiscountTabConverter_Factory();
  }
}
