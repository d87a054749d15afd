/*
 * Supplies TrafficOverviewEntityConverter objects for dependency injection. The factory itself is
 * a shared object reached through create(), but get() delegates to newInstance(), which constructs
 * a separate converter each call.
 */
package com.lorroza.android.squarespaceapp.repository.conversion;

import dagger.internal.Factory;

public final class TrafficOverviewEntityConverter_Factory implements Factory<TrafficOverviewEntityConverter> {
  @Override
  public TrafficOverviewEntityConverter get() {
    return newInstance();
  }

  public static TrafficOverviewEntityConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrafficOverviewEntityConverter newInstance() {
    return new TrafficOverviewEntityConverter();
  }

  /**
   * Lazily creates the shared factory: the JVM initializes this nested class only when create()
   * first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TrafficOverviewEntityConverter_Factory INSTANCE = new TrafficOverviewEntityConverter_Factory();
  }
}
