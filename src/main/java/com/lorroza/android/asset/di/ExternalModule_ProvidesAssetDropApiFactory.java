/*
 * Supplies AssetDropApi to Dagger by taking an AuthStore and an ApiClient from their providers and
 * passing them to ExternalModule.INSTANCE.providesAssetDropApi. The constructor and create only
 * store the providers, and nothing is resolved until get runs. Every get call resolves both
 * providers again, so whether instances are shared depends on how those providers are scoped.
 */
package com.lorroza.android.asset.di;

import com.lorroza.android.asset.external.AssetDropApi;
import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.squarespaceapi.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvidesAssetDropApiFactory implements Factory<AssetDropApi> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<ApiClient> apiClientProvider;

  public ExternalModule_ProvidesAssetDropApiFactory(Provider<AuthStore> authStoreProvider,
      Provider<ApiClient> apiClientProvider) {
    this.authStoreProvider = authStoreProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AssetDropApi get() {
    // The auth store is resolved before the API client, since Java evaluates arguments from left
    // to right.
    return providesAssetDropApi(authStoreProvider.get(), apiClientProvider.get());
  }

  public static ExternalModule_ProvidesAssetDropApiFactory create(
      Provider<AuthStore> authStoreProvider, Provider<ApiClient> apiClientProvider) {
    return new ExternalModule_ProvidesAssetDropApiFactory(authStoreProvider, apiClientProvider);
  }

  public static AssetDropApi providesAssetDropApi(AuthStore authStore, ApiClient apiClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null API never reaches injection sites.
    return Preconditions.checkNotNullFromProvides(
        ExternalModule.INSTANCE.providesAssetDropApi(authStore, apiClient));
  }
}
