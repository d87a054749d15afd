/*
 * Supplies RecycleBinEntityConverter objects for dependency injection. create() hands out a single
 * shared factory, and both get() and newInstance() build a new converter every time.
 */
package com.lorroza.android.squarespaceapp.repository.conversion;

import dagger.internal.Factory;

public final class RecycleBinEntityConverter_Factory implements Factory<RecycleBinEntityConverter> {
  @Override
  public RecycleBinEntityConverter get() {
    return newInstance();
  }

  public static RecycleBinEntityConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecycleBinEntityConverter newInstance() {
    return new RecycleBinEntityConverter();
  }

  /**
   * Class initialization of this holder creates INSTANCE on the first create() call and never
   * again.
   */
  private static final class InstanceHolder {
    private static final RecycleBinEntityConverter_Factory INSTANCE = new RecycleBinEntityConverter_Factory();
  }
}
