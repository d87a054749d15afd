/*
 * Supplies DevAppInitializationHelper objects, which have no dependencies. create returns one
 * shared factory, while get builds a new helper on every call.
 */
package com.lorroza.android.squarespaceapp.dev;

import dagger.internal.Factory;

public final class DevAppInitializationHelper_Factory implements Factory<DevAppInitializationHelper> {
  @Override
  public DevAppInitializationHelper get() {
    return newInstance();
  }

  public static DevAppInitializationHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DevAppInitializationHelper newInstance() {
    return new DevAppInitializationHelper();
  }

  /**
   * This holder class delays creating the shared factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final DevAppInitializationHelper_Factory INSTANCE = new DevAppInitializationHelper_Factory();
  }
}
