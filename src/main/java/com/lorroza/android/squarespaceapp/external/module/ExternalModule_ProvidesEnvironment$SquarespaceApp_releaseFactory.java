/*
 * Resolves the current Env by passing the EnvManager from its provider into
 * ExternalModule.providesEnvironment$SquarespaceApp_release. get() asks again on every call and
 * stores nothing, so the value is only as current as that call. A null Env from the module is
 * turned into a NullPointerException by checkNotNullFromProvides rather than passed on.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.android.api.environments.Env;
import com.lorroza.android.api.environments.EnvManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesEnvironment$SquarespaceApp_releaseFactory
    implements Factory<Env> {
  private final ExternalModule module;

  private final Provider<EnvManager> environmentManagerProvider;

  public ExternalModule_ProvidesEnvironment$SquarespaceApp_releaseFactory(
      ExternalModule module, Provider<EnvManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public Env get() {
    return Preconditions.checkNotNullFromProvides(
        module.providesEnvironment$SquarespaceApp_release(environmentManagerProvider.get()));
  }

  public static ExternalModule_ProvidesEnvironment$SquarespaceApp_releaseFactory create(
      ExternalModule module, Provider<EnvManager> environmentManagerProvider) {
    return new ExternalModule_ProvidesEnvironment$SquarespaceApp_releaseFactory(
        module, environmentManagerProvider);
  }

  /**
   * Same delegation and null check as get(), for a caller that already holds the EnvManager.
   */
  public static Env providesEnvironment$SquarespaceApp_release(
      ExternalModule instance, EnvManager environmentManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesEnvironment$SquarespaceApp_release(environmentManager));
  }
}
