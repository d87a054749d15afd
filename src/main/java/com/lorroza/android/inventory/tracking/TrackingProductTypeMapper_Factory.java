/*
 * Hands out TrackingProductTypeMapper objects, which need no dependencies; create returns one
 * shared factory, while get and newInstance build a new mapper each time.
 */
package com.lorroza.android.inventory.tracking;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrackingProductTypeMapper_Factory implements Factory<TrackingProductTypeMapper> {
  @Override
  public TrackingProductTypeMapper get() {
    return newInstance();
  }

  public static TrackingProductTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrackingProductTypeMapper newInstance() {
    return new TrackingProductTypeMapper();
  }

  // The holder class defers creating the shared factory until create first reads INSTANCE, and JVM
  // class initialization makes that one-time setup thread-safe.
  private static final class InstanceHolder {
    private static final TrackingProductTypeMapper_Factory INSTANCE = new TrackingProductTypeMapper_Factory();
  }
}
