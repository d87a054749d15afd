/*
 * Produces a new ManagerRouter on every get(), with nothing to inject. Every caller of create()
 * shares the one factory kept in the holder class, which is built when first requested.
 */
package com.lorroza.android.squarespaceapp.ui.router;

import dagger.internal.Factory;

public final class ManagerRouter_Factory implements Factory<ManagerRouter> {
  @Override
  public ManagerRouter get() {
    return newInstance();
  }

  public static ManagerRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ManagerRouter newInstance() {
    return new ManagerRouter();
  }

  private static final class InstanceHolder {
    private static final ManagerRouter_Factory INSTANCE = new ManagerRouter_Factory();
  }
}
