/*
 * Supplies CheckoutManager objects to Dagger; get() calls newInstance(), which needs no
 * dependencies and returns a fresh object every time.
 */
package com.lorroza.android.commerce.pos.checkout;

import dagger.internal.Factory;

public final class CheckoutManager_Factory implements Factory<CheckoutManager> {
  @Override
  public CheckoutManager get() {
    return newInstance();
  }

  public static CheckoutManager_Factory create() {
    // Every caller receives the same stateless factory.
    return InstanceHolder.INSTANCE;
  }

  public static CheckoutManager newInstance() {
    return new CheckoutManager();
  }

  private static final class InstanceHolder {
    private static final CheckoutManager_Factory INSTANCE = new CheckoutManager_Factory();
  }
}
