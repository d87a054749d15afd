/*
 * Supplies WebsiteBetaFlagsRepositoryImpl from three providers: the auth store, the beta-flags API
 * client and the repo converter. Each get() resolves all three and hands them to newInstance,
 * which passes them to the constructor in that same order. The API-client and converter providers
 * have the same types as the values built by WebsiteBetaFlagsApiClient_Factory and
 * WebsiteBetaFlagsRepoConverter_Factory.
 */
package com.lorroza.android.inventory.external.website;

import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebsiteBetaFlagsRepositoryImpl_Factory implements Factory<WebsiteBetaFlagsRepositoryImpl> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<WebsiteBetaFlagsApiClient> websiteBetaFlagApiClientProvider;

  private final Provider<WebsiteBetaFlagsRepoConverter> converterProvider;

  public WebsiteBetaFlagsRepositoryImpl_Factory(Provider<AuthStore> authStoreProvider,
      Provider<WebsiteBetaFlagsApiClient> websiteBetaFlagApiClientProvider,
      Provider<WebsiteBetaFlagsRepoConverter> converterProvider) {
    this.authStoreProvider = authStoreProvider;
    this.websiteBetaFlagApiClientProvider = websiteBetaFlagApiClientProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public WebsiteBetaFlagsRepositoryImpl get() {
    // Dependencies are resolved again on every call, so repeated gets share objects only if the
    // providers return shared ones.
    return newInstance(authStoreProvider.get(), websiteBetaFlagApiClientProvider.get(), converterProvider.get());
  }

  public static WebsiteBetaFlagsRepositoryImpl_Factory create(
      Provider<AuthStore> authStoreProvider,
      Provider<WebsiteBetaFlagsApiClient> websiteBetaFlagApiClientProvider,
      Provider<WebsiteBetaFlagsRepoConverter> converterProvider) {
    return new WebsiteBetaFlagsRepositoryImpl_Factory(authStoreProvider, websiteBetaFlagApiClientProvider, converterProvider);
  }

  /**
   * Lets callers with already-resolved dependencies build the repository without providers.
   */
  public static WebsiteBetaFlagsRepositoryImpl newInstance(AuthStore authStore,
      WebsiteBetaFlagsApiClient websiteBetaFlagApiClient, WebsiteBetaFlagsRepoConverter converter) {
    return new WebsiteBetaFlagsRepositoryImpl(authStore, websiteBetaFlagApiClient, converter);
  }
}
