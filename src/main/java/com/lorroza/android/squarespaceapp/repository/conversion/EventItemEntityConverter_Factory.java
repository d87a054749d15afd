/*
 * Supplies EventItemEntityConverter objects for dependency injection: create() returns one shared
 * factory, while get() and newInstance() construct a fresh converter on each call, with nothing
 * cached.
 */
package com.lorroza.android.squarespaceapp.repository.conversion;

import dagger.internal.Factory;

public final class EventItemEntityConverter_Factory implements Factory<EventItemEntityConverter> {
  @Override
  public EventItemEntityConverter get() {
    return newInstance();
  }

  public static EventItemEntityConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventItemEntityConverter newInstance() {
    return new EventItemEntityConverter();
  }

  /**
   * The shared factory is built when create() first touches this holder, once per class load.
   */
  private static final class InstanceHolder {
    private static final EventItemEntityConverter_Factory INSTANCE = new EventItemEntityConverter_Factory();
  }
}
