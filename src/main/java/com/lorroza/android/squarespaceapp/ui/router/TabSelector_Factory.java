/*
 * Creates one TabSelector per get(); these need no arguments. create() returns a single shared
 * factory, which the holder class builds lazily on first access.
 */
package com.lorroza.android.squarespaceapp.ui.router;

import dagger.internal.Factory;

public final class TabSelector_Factory implements Factory<TabSelector> {
  @Override
  public TabSelector get() {
    return newInstance();
  }

  public static TabSelector_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TabSelector newInstance() {
    return new TabSelector();
  }

  private static final class InstanceHolder {
    private static final TabSelector_Factory INSTANCE = new TabSelector_Factory();
  }
}
