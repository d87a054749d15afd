/*
 * Supplies a SquarespaceAppClient to Dagger by passing an ApiClient to the module's
 * providesSquarespaceAppClient$SquarespaceApp_release. create and the constructor only store the
 * module and provider. Each get() resolves the ApiClient and delegates through the static helper.
 */
package com.lorroza.android.squarespaceapp.external.module;

import com.lorroza.android.squarespaceapi.ApiClient;
import com.lorroza.android.squarespaceapp.external.SquarespaceAppClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesSquarespaceAppClient$SquarespaceApp_releaseFactory implements Factory<SquarespaceAppClient> {
  private final ExternalModule module;

  private final Provider<ApiClient> clientProvider;

  public ExternalModule_ProvidesSquarespaceAppClient$SquarespaceApp_releaseFactory(
      ExternalModule module, Provider<ApiClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SquarespaceAppClient get() {
    // The ApiClient is obtained before the module method runs, so a failure in its provider stops
    // the call before the module is reached.
    return providesSquarespaceAppClient$SquarespaceApp_release(module, clientProvider.get());
  }

  public static ExternalModule_ProvidesSquarespaceAppClient$SquarespaceApp_releaseFactory create(
      ExternalModule module, Provider<ApiClient> clientProvider) {
    return new ExternalModule_ProvidesSquarespaceAppClient$SquarespaceApp_releaseFactory(module, clientProvider);
  }

  public static SquarespaceAppClient providesSquarespaceAppClient$SquarespaceApp_release(
      ExternalModule instance, ApiClient client) {
    // A null from the module is turned into a NullPointerException, so dependents always receive a
    // non-null client.
    return Preconditions.checkNotNullFromProvides(instance.providesSquarespaceAppClient$SquarespaceApp_release(client));
  }
}
