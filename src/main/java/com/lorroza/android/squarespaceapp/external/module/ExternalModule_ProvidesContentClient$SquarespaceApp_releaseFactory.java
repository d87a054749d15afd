/*
 * Exposes a ContentClient by feeding the ClientDepot from its provider into
 * ExternalModule.providesContentClient$SquarespaceApp_release and rejecting a null return. The
 * ClientDepot is the only input, so any failure while obtaining the depot surfaces from this
 * factory's get() before the module method runs.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.squarespaceapi.ContentClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesContentClient$SquarespaceApp_releaseFactory
    implements Factory<ContentClient> {
  private final ExternalModule module;

  private final Provider<ClientDepot> clientDepotProvider;

  public ExternalModule_ProvidesContentClient$SquarespaceApp_releaseFactory(
      ExternalModule module, Provider<ClientDepot> clientDepotProvider) {
    this.module = module;
    this.clientDepotProvider = clientDepotProvider;
  }

  @Override
  public ContentClient get() {
    // No instance is kept here. Each get() resolves the depot again and asks the module for a
    // result, and whether that result is reused depends on the module and the provider.
    return Preconditions.checkNotNullFromProvides(
        module.providesContentClient$SquarespaceApp_release(clientDepotProvider.get()));
  }

  public static ExternalModule_ProvidesContentClient$SquarespaceApp_releaseFactory create(
      ExternalModule module, Provider<ClientDepot> clientDepotProvider) {
    return new ExternalModule_ProvidesContentClient$SquarespaceApp_releaseFactory(
        module, clientDepotProvider);
  }

  public static ContentClient providesContentClient$SquarespaceApp_release(
      ExternalModule instance, ClientDepot clientDepot) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesContentClient$SquarespaceApp_release(clientDepot));
  }
}
