/*
 * Creates MediaStateDataMap objects, which need no dependencies, through one shared factory
 * returned by create.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import dagger.internal.Factory;

public final class MediaStateDataMap_Factory implements Factory<MediaStateDataMap> {
  @Override
  public MediaStateDataMap get() {
    return newInstance();
  }

  public static MediaStateDataMap_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaStateDataMap newInstance() {
    return new MediaStateDataMap();
  }

  /**
   * The JVM initializes this holder class, and with it the shared factory, once, on the first call
   * to create.
   */
  private static final class InstanceHolder {
    private static final MediaStateDataMap_Factory INSTANCE = new MediaStateDataMap_Factory();
  }
}
