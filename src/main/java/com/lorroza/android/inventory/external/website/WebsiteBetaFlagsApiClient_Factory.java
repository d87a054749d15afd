/*
 * Supplies WebsiteBetaFlagsApiClient instances from two providers, one for the client and one for
 * the permission-error bridge. Each get() pulls a value from both providers and passes them to
 * newInstance, which calls the constructor. The factory holds only the providers and never caches
 * a built client, so whether two gets share anything depends on those providers.
 */
package com.lorroza.android.inventory.external.website;

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebsiteBetaFlagsApiClient_Factory implements Factory<WebsiteBetaFlagsApiClient> {
  private final Provider<SquarespaceClient> clientProvider;

  private final Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider;

  public WebsiteBetaFlagsApiClient_Factory(
      Provider<SquarespaceClient> clientProvider,
      Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider) {
    this.clientProvider = clientProvider;
    this.applicationPermissionErrorBridgeProvider = applicationPermissionErrorBridgeProvider;
  }

  @Override
  public WebsiteBetaFlagsApiClient get() {
    // Providers are resolved in constructor-argument order, client first, then the bridge.
    return newInstance(clientProvider.get(), applicationPermissionErrorBridgeProvider.get());
  }

  public static WebsiteBetaFlagsApiClient_Factory create(
      Provider<SquarespaceClient> clientProvider,
      Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider) {
    return new WebsiteBetaFlagsApiClient_Factory(
        clientProvider, applicationPermissionErrorBridgeProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the client directly, without wrapping
   * them in providers.
   */
  public static WebsiteBetaFlagsApiClient newInstance(
      SquarespaceClient client,
      ApplicationPermissionErrorBridge applicationPermissionErrorBridge) {
    return new WebsiteBetaFlagsApiClient(client, applicationPermissionErrorBridge);
  }
}
