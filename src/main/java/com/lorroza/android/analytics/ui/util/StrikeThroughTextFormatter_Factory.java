/*
 * Supplies StrikeThroughTextFormatter objects, which need no dependencies. get() builds a new one
 * on each call, while create() always returns the single factory held by InstanceHolder, created
 * when that holder class is first loaded.
 */
package com.lorroza.android.analytics.ui.util;

import dagger.internal.Factory;

public final class StrikeThroughTextFormatter_Factory implements Factory<StrikeThroughTextFormatter> {
  @Override
  public StrikeThroughTextFormatter get() {
    return newInstance();
  }

  public static StrikeThroughTextFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StrikeThroughTextFormatter newInstance() {
    return new StrikeThroughTextFormatter();
  }

  private static final class InstanceHolder {
    private static final StrikeThroughTextFormatter_Factory INSTANCE = new StrikeThroughTextFormatter_Factory();
  }
}
