/*
 * Dagger factory for GiftCardClient. It holds providers for the SquarespaceClient and for the
 * ApplicationPermissionErrorBridge. On each get call it resolves both and passes them to
 * newInstance, which calls the constructor directly. The factory keeps no instance, so any reuse
 * must come from whatever wraps it.
 */
package com.lorroza.android.commerce.external.api.giftcard;

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftCardClient_Factory implements Factory<GiftCardClient> {
  private final Provider<SquarespaceClient> clientProvider;
  private final Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider;

  public GiftCardClient_Factory(Provider<SquarespaceClient> clientProvider,
      Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider) {
    this.clientProvider = clientProvider;
    this.applicationPermissionErrorBridgeProvider = applicationPermissionErrorBridgeProvider;
  }

  @Override
  public GiftCardClient get() {
    // Arguments are passed in the constructor's parameter order: client first, then the permission
    // error bridge.
    return newInstance(
        clientProvider.get(), applicationPermissionErrorBridgeProvider.get());
  }

  public static GiftCardClient_Factory create(
      Provider<SquarespaceClient> clientProvider,
      Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider) {
    return new GiftCardClient_Factory(clientProvider, applicationPermissionErrorBridgeProvider);
  }

  /** Proxies {@link GiftCardClient#GiftCardClient(SquarespaceClient, ApplicationPermissionErrorBridge)}. */
  public static GiftCardClient newInstance(
      SquarespaceClient client,
      ApplicationPermissionErrorBridge applicationPermissionErrorBridge) {
    return new GiftCardClient(client, applicationPermissionErrorBridge);
  }
}
