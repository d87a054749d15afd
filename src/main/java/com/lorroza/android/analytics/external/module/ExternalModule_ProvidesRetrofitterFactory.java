/*
 * Creates a Retrofitter for injection from a ClientDepot. get() resolves the ClientDepot provider,
 * then the static providesRetrofitter delegates to ExternalModule.INSTANCE and rejects a null
 * result. Both the ClientDepot lookup and the module call repeat on every get(), because nothing
 * is stored.
 */
package com.lorroza.android.analytics.external.module;

import com.lorroza.android.squarespaceapi.ClientDepot;
import com.lorroza.android.squarespaceapi.Retrofitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesRetrofitterFactory implements Factory<Retrofitter> {
  private final Provider<ClientDepot> clientDepotProvider;

  public ExternalModule_ProvidesRetrofitterFactory(Provider<ClientDepot> clientDepotProvider) {
    this.clientDepotProvider = clientDepotProvider;
  }

  @Override
  public Retrofitter get() {  
    return providesRetrofitter(clientDepotProvider.get());
  }

  public static ExternalModule_ProvidesRetrofitterFactory create(Provider<ClientDepot> clientDepotProvider) {  
    return new ExternalModule_ProvidesRetrofitterFactory(clientDepotProvider);
  }


  public static Retrofitter providesRetrofitter(
      ClientDepot clientDepot) {  
    // A null Retrofitter from the module raises NullPointerException here rather than reaching
    // dependents.
    return Preconditions.checkNotNullFromProvides(ExternalModule.INSTANCE.providesRetrofitter(clientDepot));
  }
}
