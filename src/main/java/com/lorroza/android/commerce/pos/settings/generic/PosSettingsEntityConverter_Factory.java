/*
 * Provides PosSettingsEntityConverter instances for Dagger. create returns one shared factory, and
 * each get builds a new converter that has no dependencies.
 */
package com.lorroza.android.commerce.pos.settings.generic;

import dagger.internal.Factory;

public final class PosSettingsEntityConverter_Factory implements Factory<PosSettingsEntityConverter> {
  @Override
  public PosSettingsEntityConverter get() {
    return newInstance();
  }

  public static PosSettingsEntityConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PosSettingsEntityConverter newInstance() {
    return new PosSettingsEntityConverter();
  }

  /**
   * The JVM initializes this holder class on the first call to create, which makes INSTANCE lazy
   * and thread-safe.
   */
  private static final class InstanceHolder {
    private static final PosSettingsEntityConverter_Factory INSTANCE = new PosSettingsEntityConverter_Factory();
  }
}
