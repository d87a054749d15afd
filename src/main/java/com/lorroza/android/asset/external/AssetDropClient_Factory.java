/*
 * Builds AssetDropClient instances for dependency injection, pulling an AssetDropApi and a Gson
 * from their providers each time get() runs.
 */
package com.lorroza.android.asset.external;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetDropClient_Factory implements Factory<AssetDropClient> {
  private final Provider<AssetDropApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public AssetDropClient_Factory(Provider<AssetDropApi> apiProvider,
      Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AssetDropClient get() {
    // Each call asks both providers afresh and constructs a new client, so whether the api or the
    // Gson is shared depends on how those providers are scoped.
    return newInstance(apiProvider.get(), gsonProvider.get());
  }

  public static AssetDropClient_Factory create(Provider<AssetDropApi> apiProvider,
      Provider<Gson> gsonProvider) {
    return new AssetDropClient_Factory(apiProvider, gsonProvider);
  }

  public static AssetDropClient newInstance(AssetDropApi api, Gson gson) {
    return new AssetDropClient(api, gson);
  }
}
