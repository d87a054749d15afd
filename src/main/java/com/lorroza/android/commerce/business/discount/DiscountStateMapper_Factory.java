/*
 * Supplies a new DiscountStateMapper on each get() through a factory with no dependencies;
 * create() returns one shared factory, which the holder class builds lazily on first use under the
 * JVM's class initialization rules.
 */
package com.lorroza.android.commerce.business.discount;

import dagger.internal.Factory;

public final class DiscountStateMapper_Factory implements Factory<DiscountStateMapper> {
  @Override
  public DiscountStateMapper get() {
    return newInstance();
  }

  public static DiscountStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountStateMapper newInstance() {
    return new DiscountStateMapper();
  }

  private static final class InstanceHolder {
    private static final DiscountStateMapper_Factory INSTANCE = new DiscountStateMapper_Factory();
  }
}
