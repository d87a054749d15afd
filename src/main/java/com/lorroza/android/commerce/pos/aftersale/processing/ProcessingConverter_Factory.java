/*
 * Supplies ProcessingConverter instances, which need no dependencies. The factory is one shared
 * object, while get() and newInstance() each construct a new converter.
 */
package com.lorroza.android.commerce.pos.aftersale.processing;

import dagger.internal.Factory;

public final class ProcessingConverter_Factory implements Factory<ProcessingConverter> {
  @Override
  public ProcessingConverter get() {
    return newInstance();
  }

  public static ProcessingConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProcessingConverter newInstance() {
    return new ProcessingConverter();
  }

  /**
   * INSTANCE is created when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final ProcessingConverter_Factory INSTANCE = new ProcessingConverter_Factory();
  }
}
