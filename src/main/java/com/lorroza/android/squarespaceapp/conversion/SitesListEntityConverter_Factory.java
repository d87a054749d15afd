/*
 * Supplies SitesListEntityConverter objects, and each get() builds a new one through the
 * no-argument constructor.
 */
package com.lorroza.android.squarespaceapp.conversion;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SitesListEntityConverter_Factory implements Factory<SitesListEntityConverter> {
  @Override
  public SitesListEntityConverter get() {
    return newInstance();
  }

  public static SitesListEntityConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SitesListEntityConverter newInstance() {
    return new SitesListEntityConverter();
  }

  // The JVM initializes this holder on the first create() call, so all callers share one lazily
  // made factory.
  private static final class InstanceHolder {
    private static final SitesListEntityConverter_Factory INSTANCE = new SitesListEntityConverter_Factory();
  }
}
