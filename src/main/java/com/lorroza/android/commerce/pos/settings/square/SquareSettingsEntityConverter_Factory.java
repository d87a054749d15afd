/*
 * SquareSettingsEntityConverter needs no dependencies, so a single shared factory serves all
 * callers, and each get() builds a new converter.
 */
package com.lorroza.android.commerce.pos.settings.square;

import dagger.internal.Factory;

public final class SquareSettingsEntityConverter_Factory implements Factory<SquareSettingsEntityConverter> {
  @Override
  public SquareSettingsEntityConverter get() {
    return newInstance();
  }

  public static SquareSettingsEntityConverter_Factory create() {
    // The holder class creates the single factory lazily and only once, on the first call to
    // create().
    return InstanceHolder.INSTANCE;
  }

  public static SquareSettingsEntityConverter newInstance() {
    return new SquareSettingsEntityConverter();
  }

  private static final class InstanceHolder {
    private static final SquareSettingsEntityConverter_Factory INSTANCE = new SquareSettingsEntityConverter_Factory();
  }
}
