/*
 * Builds ShippingLabelsApiClient instances for Dagger's Factory interface from two held providers:
 * a SquarespaceClient and an ApplicationPermissionErrorBridge. The static create method wraps the
 * providers in a factory. get resolves both providers and hands them to newInstance. newInstance
 * is the single place that calls the client's constructor, so any change to that constructor's
 * signature must be mirrored there.
 */
package com.lorroza.android.commerce.external.api.shipping.labels;

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingLabelsApiClient_Factory implements Factory<ShippingLabelsApiClient> {
  private final Provider<SquarespaceClient> clientProvider;

  private final Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider;

  public ShippingLabelsApiClient_Factory(
      Provider<SquarespaceClient> clientProvider,
      Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider) {
    this.clientProvider = clientProvider;
    this.applicationPermissionErrorBridgeProvider = applicationPermissionErrorBridgeProvider;
  }

  @Override
  public ShippingLabelsApiClient get() {
    // Both providers are asked again on each call, so whether the client or bridge is shared
    // across calls depends only on what those providers return.
    return newInstance(clientProvider.get(), applicationPermissionErrorBridgeProvider.get());
  }

  public static ShippingLabelsApiClient_Factory create(
      Provider<SquarespaceClient> clientProvider,
      Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider) {
    return new ShippingLabelsApiClient_Factory(clientProvider, applicationPermissionErrorBridgeProvider);
  }

  public static ShippingLabelsApiClient newInstance(SquarespaceClient client,
      ApplicationPermissionErrorBridge applicationPermissionErrorBridge) {
    return new ShippingLabelsApiClient(client, applicationPermissionErrorBridge);
  }
}
