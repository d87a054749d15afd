/*
 * Supplies DisplaySettingsConverter instances to Dagger: get and newInstance each build a fresh
 * converter with its no-argument constructor, while create returns one shared factory.
 */
package com.lorroza.android.commerce.pos.settings.display;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisplaySettingsConverter_Factory implements Factory<DisplaySettingsConverter> {
  @Override
  public DisplaySettingsConverter get() {
    return newInstance();
  }

  public static DisplaySettingsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplaySettingsConverter newInstance() {
    return new DisplaySettingsConverter();
  }

  // The JVM initializes this holder class, and so INSTANCE, only on the first call to create.
  private static final class InstanceHolder {
    private static final DisplaySettingsConverter_Factory INSTANCE = new DisplaySettingsConverter_Factory();
  }
}
