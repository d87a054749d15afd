/*
 * Creates SiteSupportChecker objects, which need no dependencies.
 */
package com.lorroza.android.squarespaceapp.util;

import dagger.internal.Factory;

public final class SiteSupportChecker_Factory implements Factory<SiteSupportChecker> {
  /**
   * The factory itself is stateless, so create() always hands back this one shared instance
   * instead of building a new factory.
   */
  private static final SiteSupportChecker_Factory INSTANCE = new SiteSupportChecker_Factory();

  @Override
  public SiteSupportChecker get() {
    return new SiteSupportChecker();
  }

  public static SiteSupportChecker_Factory create() {
    return INSTANCE;
  }

  public static SiteSupportChecker newInstance() {
    return new SiteSupportChecker();
  }
}
