/*
 * Builds WebsiteBetaFlagsApiClient instances for Dagger's Factory interface from two held
 * providers: a SquarespaceClient and an ApplicationPermissionErrorBridge. The static create method
 * wraps the providers in a factory. get resolves both providers and passes them to newInstance.
 * newInstance alone calls the client constructor, so its argument order must track that
 * constructor.
 */
package com.lorroza.android.commerce.external.api.website;

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebsiteBetaFlagsApiClient_Factory implements Factory<WebsiteBetaFlagsApiClient> {
  private final Provider<SquarespaceClient> clientProvider;

  private final Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider;

  public WebsiteBetaFlagsApiClient_Factory(Provider<SquarespaceClient> clientProvider,
      Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider) {
    this.clientProvider = clientProvider;
    this.applicationPermissionErrorBridgeProvider = applicationPermissionErrorBridgeProvider;
  }

  @Override
  public WebsiteBetaFlagsApiClient get() {
    // Each call resolves both providers afresh and returns a new client built from whatever they
    // yield at that moment.
    return newInstance(clientProvider.get(), applicationPermissionErrorBridgeProvider.get());
  }

  public static WebsiteBetaFlagsApiClient_Factory create(
      Provider<SquarespaceClient> clientProvider,
      Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider) {
    return new WebsiteBetaFlagsApiClient_Factory(clientProvider, applicationPermissionErrorBridgeProvider);
  }

  public static WebsiteBetaFlagsApiClient newInstance(SquarespaceClient client,
      ApplicationPermissionErrorBridge applicationPermissionErrorBridge) {
    return new WebsiteBetaFlagsApiClient(client, applicationPermissionErrorBridge);
  }
}
