/*
 * Produces TrafficOverviewDateHelper objects, which take no constructor arguments, via one factory
 * instance shared by every create call.
 */
package com.lorroza.android.squarespaceapp.business;

import dagger.internal.Factory;

public final class TrafficOverviewDateHelper_Factory implements Factory<TrafficOverviewDateHelper> {
  @Override
  public TrafficOverviewDateHelper get() {
    // Each call constructs a new helper even though the factory itself is shared.
    return newInstance();
  }

  public static TrafficOverviewDateHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrafficOverviewDateHelper newInstance() {
    return new TrafficOverviewDateHelper();
  }

  private static final class InstanceHolder {
    private static final TrafficOverviewDateHelper_Factory INSTANCE = new TrafficOverviewDateHelper_Factory();
  }
}
