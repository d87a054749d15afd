/*
 * Builds the ClientDepot binding. get() asks the Application and ClientDepotConfiguration
 * providers, hands both to ExternalModule.providesClient$SquarespaceApp_release, and throws via
 * checkNotNullFromProvides if the module returns null. The static create method only wires the
 * constructor. The static providesClient$SquarespaceApp_release lets callers that already hold
 * both arguments skip the providers while keeping the same null check.
 */
package com.lorroza.android.squarespaceapp.external.module;

import android.app.Application;

import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.squarespaceapi.ClientDepotConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesClient$SquarespaceApp_releaseFactory
    implements Factory<ClientDepot> {
  private final ExternalModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ClientDepotConfiguration> configurationProvider;

  public ExternalModule_ProvidesClient$SquarespaceApp_releaseFactory(
      ExternalModule module,
      Provider<Application> applicationProvider,
      Provider<ClientDepotConfiguration> configurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ClientDepot get() {
    // The configuration provider is resolved on each call, so the depot is built from whatever
    // configuration that provider yields at that moment. This class keeps no instance of its own.
    return Preconditions.checkNotNullFromProvides(
        module.providesClient$SquarespaceApp_release(
            applicationProvider.get(), configurationProvider.get()));
  }

  public static ExternalModule_ProvidesClient$SquarespaceApp_releaseFactory create(
      ExternalModule module,
      Provider<Application> applicationProvider,
      Provider<ClientDepotConfiguration> configurationProvider) {
    return new ExternalModule_ProvidesClient$SquarespaceApp_releaseFactory(
        module, applicationProvider, configurationProvider);
  }

  public static ClientDepot providesClient$SquarespaceApp_release(
      ExternalModule instance,
      Application application,
      ClientDepotConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesClient$SquarespaceApp_release(application, configuration));
  }
}
