/*
 * Supplies a SquarespaceClient to Dagger from a ClientDepot. Each get() resolves the depot
 * provider, then calls the module's providesSquarespaceClient$SquarespaceApp_release through the
 * static helper. The helper returns the module's result after a null check.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesSquarespaceClient$SquarespaceApp_releaseFactory implements Factory<SquarespaceClient> {
  private final ExternalModule module;

  private final Provider<ClientDepot> clientDepotProvider;

  public ExternalModule_ProvidesSquarespaceClient$SquarespaceApp_releaseFactory(ExternalModule module,
      Provider<ClientDepot> clientDepotProvider) {
    this.module = module;
    this.clientDepotProvider = clientDepotProvider;
  }

  @Override
  public SquarespaceClient get() {
    // The depot is fetched again on each call, and this class stores no client between calls.
    return providesSquarespaceClient$SquarespaceApp_release(module, clientDepotProvider.get());
  }

  public static ExternalModule_ProvidesSquarespaceClient$SquarespaceApp_releaseFactory create(
      ExternalModule module, Provider<ClientDepot> clientDepotProvider) {
    return new ExternalModule_ProvidesSquarespaceClient$SquarespaceApp_releaseFactory(module, clientDepotProvider);
  }

  public static SquarespaceClient providesSquarespaceClient$SquarespaceApp_release(
      ExternalModule instance, ClientDepot clientDepot) {
    // Fails with NullPointerException when the module yields null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesSquarespaceClient$SquarespaceApp_release(clientDepot));
  }
}
