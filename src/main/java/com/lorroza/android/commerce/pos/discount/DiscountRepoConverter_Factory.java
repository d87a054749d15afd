/*
 * Provides DiscountRepoConverter through Dagger's Factory interface; create returns one shared
 * factory, and get builds a new converter on every call.
 */
package com.lorroza.android.commerce.pos.discount;

import dagger.internal.Factory;

public final class DiscountRepoConverter_Factory implements Factory<DiscountRepoConverter> {
  @Override
  public DiscountRepoConverter get() {
    return newInstance();
  }

  public static DiscountRepoConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountRepoConverter newInstance() {
    return new DiscountRepoConverter();
  }

  /**
   * The JVM initializes this holder on the first call to create, so the shared factory is built
   * lazily and once.
   */
  private static final class InstanceHolder {
    private static final DiscountRepoConverter_Factory INSTANCE = new DiscountRepoConverter_Factory();
  }
}
