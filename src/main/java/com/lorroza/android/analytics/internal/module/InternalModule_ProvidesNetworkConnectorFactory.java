/*
 * Dagger factory for NetworkConnector: each get() resolves the Application from its provider and
 * passes it to InternalModule.INSTANCE.providesNetworkConnector, so the module is called again on
 * every get().
 */
package com.lorroza.android.analytics.internal.module;

import android.app.Application;

import com.lorroza.android.commons.internal.NetworkConnector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvidesNetworkConnectorFactory implements Factory<NetworkConnector> {
  private final Provider<Application> analyticsApplicationProvider;

  public InternalModule_ProvidesNetworkConnectorFactory(
      Provider<Application> analyticsApplicationProvider) {
    this.analyticsApplicationProvider = analyticsApplicationProvider;
  }

  @Override
  public NetworkConnector get() {
    return providesNetworkConnector(analyticsApplicationProvider.get());
  }

  public static InternalModule_ProvidesNetworkConnectorFactory create(
      Provider<Application> analyticsApplicationProvider) {
    return new InternalModule_ProvidesNetworkConnectorFactory(analyticsApplicationProvider);
  }

  /**
   * Static entry point usable without a provider; a null result from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static NetworkConnector providesNetworkConnector(Application analyticsApplication) {
    return Preconditions.checkNotNullFromProvides(InternalModule.INSTANCE.providesNetworkConnector(analyticsApplication));
  }
}
