/*
 * Returns a new FragmentRouter on every get call; the factory holds no state, so create hands out
 * one shared factory.
 */
package com.lorroza.android.commerce.ui.router;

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

  /**
   * The shared factory is built when create first touches this holder, and JVM class
   * initialization makes that single construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final FragmentRouter_Factory INSTANCE = new FragmentRouter_Factory();
  }
}
