/*
 * Creates the EnvManager binding from the Application. get() fetches the Application from its
 * provider, hands it to ExternalModule.providesEnvironmentManager$SquarespaceApp_release and
 * throws if the module returns null.
 */
package com.lorroza.android.squarespaceapp.external.module;

import android.app.Application;

import com.lorroza.android.api.environments.EnvManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesEnvironmentManager$SquarespaceApp_releaseFactory
    implements Factory<EnvManager> {
  private final ExternalModule module;

  private final Provider<Application> applicationProvider;

  public ExternalModule_ProvidesEnvironmentManager$SquarespaceApp_releaseFactory(
      ExternalModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EnvManager get() {
    // Nothing is memoised here, so each get() yields whatever the module returns for that call.
    // Any sharing of one EnvManager has to come from whoever wraps this factory.
    return Preconditions.checkNotNullFromProvides(
        module.providesEnvironmentManager$SquarespaceApp_release(applicationProvider.get()));
  }

  public static ExternalModule_ProvidesEnvironmentManager$SquarespaceApp_releaseFactory create(
      ExternalModule module, Provider<Application> applicationProvider) {
    return new ExternalModule_ProvidesEnvironmentManager$SquarespaceApp_releaseFactory(
        module, applicationProvider);
  }

  /**
   * Static variant that takes the Application directly, with the same null check.
   */
  public static EnvManager providesEnvironmentManager$SquarespaceApp_release(
      ExternalModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesEnvironmentManager$SquarespaceApp_release(application));
  }
}
