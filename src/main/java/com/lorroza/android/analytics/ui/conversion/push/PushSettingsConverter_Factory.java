/*
 * Supplies PushSettingsConverter instances to Dagger. get and newInstance each build a new
 * converter with no arguments, while create always hands back the one shared factory kept in the
 * holder class below.
 */
package com.lorroza.android.analytics.ui.conversion.push;

import dagger.internal.Factory;

public final class PushSettingsConverter_Factory implements Factory<PushSettingsConverter> {
  @Override
  public PushSettingsConverter get() {
    return newInstance();
  }

  public static PushSettingsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushSettingsConverter newInstance() {
    return new PushSettingsConverter();
  }

  private static final class InstanceHolder {
    private static final PushSettingsConverter_Factory INSTANCE = new PushSettingsConverter_Factory();
  }
}
