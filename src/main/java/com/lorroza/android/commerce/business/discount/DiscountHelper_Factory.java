/*
 * Dagger factory for DiscountHelper: get and newInstance each build a new helper, while create
 * returns one shared factory from a nested holder class.
 */
package com.lorroza.android.commerce.business.discount;

import dagger.internal.Factory;

public final class DiscountHelper_Factory implements Factory<DiscountHelper> {
  @Override
  public DiscountHelper get() {
    return newInstance();
  }

  public static DiscountHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountHelper newInstance() {
    return new DiscountHelper();
  }

  private static final class InstanceHolder {
    private static final DiscountHelper_Factory INSTANCE = new DiscountHelper_Factory();
  }
}
