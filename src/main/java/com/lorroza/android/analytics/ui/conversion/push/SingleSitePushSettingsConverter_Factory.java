/*
 * Supplies SingleSitePushSettingsConverter instances to Dagger, and each get call builds a fresh
 * converter through newInstance.
 */
package com.lorroza.android.analytics.ui.conversion.push;

import dagger.internal.Factory;

public final class SingleSitePushSettingsConverter_Factory
    implements Factory<SingleSitePushSettingsConverter> {
  @Override
  public SingleSitePushSettingsConverter get() {
    return newInstance();
  }

  public static SingleSitePushSettingsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingleSitePushSettingsConverter newInstance() {
    return new SingleSitePushSettingsConverter();
  }

  /**
   * The JVM initializes this nested holder only when create first reads INSTANCE, so every create
   * call returns the same factory object and nothing is built before then.
   */
  private static final class InstanceHolder {
    private static final SingleSitePushSettingsConverter_Factory INSTANCE = new SingleSitePushSettingsConverter_Factory();
  }
}
