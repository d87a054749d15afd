/*
 * Supplies SitesListEntityConverter instances, which need no dependencies. create returns one
 * shared factory from the nested holder class, which the JVM loads on first use, and each get call
 * builds a new converter.
 */
package com.lorroza.android.sitelist.conversion;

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

  private static final class InstanceHolder {
    private static final SitesListEntityConverter_Factory INSTANCE = new SitesListEntityConverter_Factory();
  }
}
