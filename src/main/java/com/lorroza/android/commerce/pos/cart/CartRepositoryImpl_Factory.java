/*
 * Makes CartRepositoryImpl objects, which take no dependencies. create() returns one shared
 * factory, while each get() builds a new repository.
 */
package com.lorroza.android.commerce.pos.cart;

import dagger.internal.Factory;

public final class CartRepositoryImpl_Factory implements Factory<CartRepositoryImpl> {
  @Override
  public CartRepositoryImpl get() {
    return newInstance();
  }

  public static CartRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartRepositoryImpl newInstance() {
    return new CartRepositoryImpl();
  }

  private static final class InstanceHolder {
    /**
     * Lazily initialised by the holder class on first access, with the thread safety of JVM class
     * initialisation.
     */
    private static final CartRepositoryImpl_Factory INSTANCE = new CartRepositoryImpl_Factory();
  }
}
