/*
 * Supplies MediaServiceApiClient objects to the injector by combining a MediaAuthStore, a
 * MediaServiceApi and an ApiClient taken from providers. create() wraps the three providers in a
 * factory, get() resolves them, and newInstance() does the construction, which lets callers that
 * already hold the dependencies skip the providers.
 */
package com.lorroza.android.asset.external;

import com.lorroza.android.asset.auth.MediaAuthStore;
import com.lorroza.android.squarespaceapi.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaServiceApiClient_Factory implements Factory<MediaServiceApiClient> {
  private final Provider<MediaAuthStore> authStoreProvider;

  private final Provider<MediaServiceApi> apiProvider;

  private final Provider<ApiClient> clientProvider;

  public MediaServiceApiClient_Factory(Provider<MediaAuthStore> authStoreProvider,
      Provider<MediaServiceApi> apiProvider, Provider<ApiClient> clientProvider) {
    this.authStoreProvider = authStoreProvider;
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public MediaServiceApiClient get() {
    // Providers are read in the constructor's parameter order: auth store, api, client. A new
    // client results from every call.
    return newInstance(authStoreProvider.get(), apiProvider.get(), clientProvider.get());
  }

  public static MediaServiceApiClient_Factory create(Provider<MediaAuthStore> authStoreProvider,
      Provider<MediaServiceApi> apiProvider, Provider<ApiClient> clientProvider) {
    return new MediaServiceApiClient_Factory(authStoreProvider, apiProvider, clientProvider);
  }

  public static MediaServiceApiClient newInstance(MediaAuthStore authStore, MediaServiceApi api,
      ApiClient client) {
    return new MediaServiceApiClient(authStore, api, client);
  }
}
