/*
 * Supplies a new DiscountValidator on each get(); create() returns a single shared factory that
 * the nested holder class initializes lazily and thread-safely on first access.
 */
package com.lorroza.android.commerce.business.discount;

import dagger.internal.Factory;

public final class DiscountValidator_Factory implements Factory<DiscountValidator> {
  @Override
  public DiscountValidator get() {
    return newInstance();
  }

  public static DiscountValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountValidator newInstance() {
    return new DiscountValidator();
  }

  private static final class InstanceHolder {
    private static final DiscountValidator_Factory INSTANCE = new DiscountValidator_Factory();
  }
}
