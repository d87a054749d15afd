/*
 * Creates PushRegistrationClient instances from two providers, one for the API client and one for
 * the device id token holder. get resolves both providers at call time and delegates to
 * newInstance, so each call yields a new client, while create wraps the providers into a factory.
 */
package com.lorroza.android.analytics.push;

import com.lorroza.android.push.DeviceIdTokenHolder;
import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushRegistrationClient_Factory implements Factory<PushRegistrationClient> {
  private final Provider<SquarespaceClient> clientProvider;

  private final Provider<DeviceIdTokenHolder> deviceIdTokenHolderProvider;

  public PushRegistrationClient_Factory(Provider<SquarespaceClient> clientProvider,
      Provider<DeviceIdTokenHolder> deviceIdTokenHolderProvider) {
    this.clientProvider = clientProvider;
    this.deviceIdTokenHolderProvider = deviceIdTokenHolderProvider;
  }

  @Override
  public PushRegistrationClient get() {
    // Both providers are queried on every call, and the factory holds no cached client.
    return newInstance(clientProvider.get(), deviceIdTokenHolderProvider.get());
  }

  public static PushRegistrationClient_Factory create(
      Provider<SquarespaceClient> clientProvider,
      Provider<DeviceIdTokenHolder> deviceIdTokenHolderProvider) {
    return new PushRegistrationClient_Factory(clientProvider, deviceIdTokenHolderProvider);
  }

  public static PushRegistrationClient newInstance(SquarespaceClient client,
      DeviceIdTokenHolder deviceIdTokenHolder) {
    return new PushRegistrationClient(client, deviceIdTokenHolder);
  }
}
