/*
 * Hands out new AmountDiscountTabConverter objects, which need no dependencies, through a single
 * shared factory returned by create.
 */
package com.lorroza.android.commerce.pos.discount.amount;

import dagger.internal.Factory;

public final class AmountDiscountTabConverter_Factory implements Factory<AmountDiscountTabConverter> {
  @Override
  public AmountDiscountTabConverter get() {
    return newInstance();
  }

  public static AmountDiscountTabConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AmountDiscountTabConverter newInstance() {
    return new AmountDiscountTabConverter();
  }

  /**
   * This holder is initialized on the first call to create, so the shared instance is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final AmountDiscountTabConverter_Factory INSTANCE = new AmountDiscountTabConverter_Factory();
  }
}
