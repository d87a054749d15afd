/*
 * Supplies a new RefreshDiscountsRelay on every get(), so the factory by itself does not share one
 * relay; create() returns one lazily built factory held in the nested holder class.
 */
package com.lorroza.android.commerce.business.discount;

import dagger.internal.Factory;

public final class RefreshDiscountsRelay_Factory implements Factory<RefreshDiscountsRelay> {
  @Override
  public RefreshDiscountsRelay get() {
    return newInstance();
  }

  public static RefreshDiscountsRelay_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefreshDiscountsRelay newInstance() {
    return new RefreshDiscountsRelay();
  }

  private static final class InstanceHolder {
    private static final RefreshDiscountsRelay_Factory INSTANCE = new RefreshDiscountsRelay_Factory();
  }
}
