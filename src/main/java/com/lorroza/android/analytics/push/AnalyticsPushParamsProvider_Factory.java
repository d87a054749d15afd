/*
 * Dagger Factory for AnalyticsPushParamsProvider, which takes no dependencies, so one shared
 * factory instance serves every caller.
 */
package com.lorroza.android.analytics.push;

import dagger.internal.Factory;

public final class AnalyticsPushParamsProvider_Factory implements Factory<AnalyticsPushParamsProvider> {
  @Override
  public AnalyticsPushParamsProvider get() {
    return newInstance();
  }

  public static AnalyticsPushParamsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsPushParamsProvider newInstance() {
    return new AnalyticsPushParamsProvider();
  }

  /**
   * The holder class is loaded on the first call to create(), so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AnalyticsPushParamsProvider_Factory INSTANCE = new AnalyticsPushParamsProvider_Factory();
  }
}
