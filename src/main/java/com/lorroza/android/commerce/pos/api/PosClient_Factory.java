/*
 * Builds PosClient objects from a SquarespaceClient and an ApplicationPermissionErrorBridge. Both
 * come from providers stored at construction. get() resolves the two providers and forwards the
 * results to newInstance, which calls the PosClient constructor with the same argument order.
 * create() and the public constructor only keep the providers and resolve nothing.
 */
package com.lorroza.android.commerce.pos.api;

import com.lorroza.android.commerce.common.permissions.ApplicationPermissionErrorBridge;
import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PosClient_Factory implements Factory<PosClient> {
  private final Provider<SquarespaceClient> clientProvider;

  private final Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider;

  public PosClient_Factory(Provider<SquarespaceClient> clientProvider,
      Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider) {
    this.clientProvider = clientProvider;
    this.applicationPermissionErrorBridgeProvider = applicationPermissionErrorBridgeProvider;
  }

  @Override
  public PosClient get() {
    // Java evaluates arguments left to right, so the client is resolved before the bridge; both
    // are fetched again on each call.
    return newInstance(clientProvider.get(), applicationPermissionErrorBridgeProvider.get());
  }

  public static PosClient_Factory create(Provider<SquarespaceClient> clientProvider,
      Provider<ApplicationPermissionErrorBridge> applicationPermissionErrorBridgeProvider) {
    return new PosClient_Factory(clientProvider, applicationPermissionErrorBridgeProvider);
  }

  /**
   * Static entry that skips the providers, so other factories can build a PosClient from values
   * they already hold.
   */
  public static PosClient newInstance(SquarespaceClient client,
      ApplicationPermissionErrorBridge applicationPermissionErrorBridge) {
    return new PosClient(client, applicationPermissionErrorBridge);
  }
}
