/*
 * Supplies LocationSettingsChecker objects to Dagger through a single shared factory whose get()
 * builds a new, dependency-free checker on each call.
 */
package com.lorroza.android.commerce.pos.common;

import dagger.internal.Factory;

public final class LocationSettingsChecker_Factory implements Factory<LocationSettingsChecker> {
  @Override
  public LocationSettingsChecker get() {
    return newInstance();
  }

  public static LocationSettingsChecker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationSettingsChecker newInstance() {
    return new LocationSettingsChecker();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which happens through create().
     */
    private static final LocationSettingsChecker_Factory INSTANCE = new LocationSettingsChecker_Factory();
  }
}
