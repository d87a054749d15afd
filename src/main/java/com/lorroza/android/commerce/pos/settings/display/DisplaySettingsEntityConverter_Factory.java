/*
 * Supplies DisplaySettingsEntityConverter instances to Dagger: get and newInstance each construct
 * a new converter with no arguments, and create returns a single factory shared across callers.
 */
package com.lorroza.android.commerce.pos.settings.display;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisplaySettingsEntityConverter_Factory implements Factory<DisplaySettingsEntityConverter> {
  @Override
  public DisplaySettingsEntityConverter get() {
    return newInstance();
  }

  public static DisplaySettingsEntityConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplaySettingsEntityConverter newInstance() {
    return new DisplaySettingsEntityConverter();
  }

  // INSTANCE is built lazily, when create first touches this holder.
  private static final class InstanceHolder {
    private static final DisplaySettingsEntityConverter_Factory INSTANCE = new DisplaySettingsEntityConverter_Factory();
  }
}
