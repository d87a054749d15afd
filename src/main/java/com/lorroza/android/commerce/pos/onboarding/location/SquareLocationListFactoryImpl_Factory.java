/*
 * Supplies SquareLocationListFactoryImpl, which takes no dependencies. create returns one shared
 * factory, while get and newInstance build a new SquareLocationListFactoryImpl on each call.
 */
package com.lorroza.android.commerce.pos.onboarding.location;

import dagger.internal.Factory;

public final class SquareLocationListFactoryImpl_Factory implements Factory<SquareLocationListFactoryImpl> {
  @Override
  public SquareLocationListFactoryImpl get() {
    return newInstance();
  }

  public static SquareLocationListFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SquareLocationListFactoryImpl newInstance() {
    return new SquareLocationListFactoryImpl();
  }

  /**
   * Lazily created on the first create call, through JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final SquareLocationListFactoryImpl_Factory INSTANCE = new SquareLocationListFactoryImpl_Factory();
  }
}
