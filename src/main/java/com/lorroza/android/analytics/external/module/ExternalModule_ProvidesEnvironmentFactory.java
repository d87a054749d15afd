/*
 * Stateless Dagger factory for the Environment binding that delegates to ExternalModule.INSTANCE
 * and throws if the module returns null.
 */
package com.lorroza.android.analytics.external.module;

import com.lorroza.android.api.environments.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalModule_ProvidesEnvironmentFactory implements Factory<Environment> {
  @Override
  public Environment get() {
    return providesEnvironment();
  }

  public static ExternalModule_ProvidesEnvironmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Environment providesEnvironment() {
    return Preconditions.checkNotNullFromProvides(ExternalModule.INSTANCE.providesEnvironment());
  }

  /**
   * Holder idiom: the single factory is created on the first call to create() and shared after
   * that.
   */
  private static final class InstanceHolder {
    private static final ExternalModule_ProvidesEnvironmentFactory INSTANCE = new ExternalModule_ProvidesEnvironmentFactory();
  }
}
