/*
 * Supplies new FragmentRouter objects that take no arguments. create() hands back a single
 * factory, which the JVM constructs on first use through the nested holder class.
 */
package com.lorroza.android.squarespaceapp.ui.router;

import dagger.internal.Factory;

public final class FragmentRouter_Factory implements Factory<FragmentRouter> {
  @Override
  public FragmentRouter get() {
    return newInstance();
  }

  public static FragmentRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentRouter newInstance() {
    return new FragmentRouter();
  }

  private static final class InstanceHolder {
    private static final FragmentRouter_Factory INSTANCE = new FragmentRouter_Factory();
  }
}
