/*
 * Supplies a NetworkConnector by handing the Application from its provider to
 * StoreModule.providesNetworkConnector on every get call. The static helper exposes the same call
 * without a factory object, and both routes reject a null result through Dagger's check.
 */
package com.lorroza.android.authstore.di;

import android.app.Application;

import com.lorroza.android.commons.internal.NetworkConnector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesNetworkConnectorFactory implements Factory<NetworkConnector> {
  private final StoreModule module;

  private final Provider<Application> applicationProvider;

  public StoreModule_ProvidesNetworkConnectorFactory(StoreModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkConnector get() {
    // The Application is looked up again on each call; any reuse of one NetworkConnector must come
    // from the module or from scoping added by whoever calls create.
    return providesNetworkConnector(module, applicationProvider.get());
  }

  public static StoreModule_ProvidesNetworkConnectorFactory create(StoreModule module,
      Provider<Application> applicationProvider) {
    return new StoreModule_ProvidesNetworkConnectorFactory(module, applicationProvider);
  }

  public static NetworkConnector providesNetworkConnector(StoreModule instance,
      Application application) {
    // A null NetworkConnector from the module throws here, stopping injection.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkConnector(application));
  }
}
