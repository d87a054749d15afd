/*
 * Supplies DiscountComparator instances to Dagger. create returns one shared factory, built lazily
 * when InstanceHolder is first touched, while get and newInstance make a fresh comparator on every
 * call.
 */
package com.lorroza.android.commerce.mvvm.discount;

import dagger.internal.Factory;

public final class DiscountComparator_Factory implements Factory<DiscountComparator> {
  @Override
  public DiscountComparator get() {
    return newInstance();
  }

  public static DiscountComparator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountComparator newInstance() {
    return new DiscountComparator();
  }

  private static final class InstanceHolder {
    private static final DiscountComparator_Factory INSTANCE = new DiscountComparator_Factory();
  }
}
