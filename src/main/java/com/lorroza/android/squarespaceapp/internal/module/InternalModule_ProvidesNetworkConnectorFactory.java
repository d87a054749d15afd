/*
 * Provides a NetworkConnector by calling InternalModule.providesNetworkConnector with the
 * Application taken from the stored Provider. Every get() resolves the Application again and goes
 * through the static helper, so this class holds no connector itself.
 */
package com.lorroza.android.squarespaceapp.internal.module;

import android.app.Application;

import com.lorroza.android.commons.internal.NetworkConnector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalModule_ProvidesNetworkConnectorFactory implements Factory<NetworkConnector> {
  private final InternalModule module;

  /**
   * Read lazily in get() rather than in the constructor.
   */
  private final Provider<Application> applicationProvider;

  public InternalModule_ProvidesNetworkConnectorFactory(InternalModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkConnector get() {
    // If applicationProvider.get() throws, the exception propagates and the module method is not
    // called.
    return providesNetworkConnector(module, applicationProvider.get());
  }

  public static InternalModule_ProvidesNetworkConnectorFactory create(InternalModule module,
      Provider<Application> applicationProvider) {
    return new InternalModule_ProvidesNetworkConnectorFactory(module, applicationProvider);
  }

  public static NetworkConnector providesNetworkConnector(InternalModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkConnector(application));
  }
}
