/*
 * Dagger factory for DiscountMutationBridge: get and newInstance each return a fresh bridge, while
 * create hands out a single factory instance held by a nested holder class, initialised on first
 * use.
 */
package com.lorroza.android.commerce.business.discount;

import dagger.internal.Factory;

public final class DiscountMutationBridge_Factory implements Factory<DiscountMutationBridge> {
  @Override
  public DiscountMutationBridge get() {
    return newInstance();
  }

  public static DiscountMutationBridge_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountMutationBridge newInstance() {
    return new DiscountMutationBridge();
  }

  private static final class InstanceHolder {
    private static final DiscountMutationBridge_Factory INSTANCE = new DiscountMutationBridge_Factory();
  }
}
