/*
 * Builds WebsiteBetaFlagsRepositoryImpl through Dagger's Factory interface from three providers:
 * an AuthStore, a WebsiteBetaFlagsApiClient and a WebsiteBetaFlagsRepoConverter. create only
 * stores the providers. get resolves all three on each call and passes them to newInstance.
 * newInstance alone calls the repository constructor, so the order authStore, api client,
 * converter must match that constructor.
 */
package com.lorroza.android.commerce.external.api.website;

import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebsiteBetaFlagsRepositoryImpl_Factory
    implements Factory<WebsiteBetaFlagsRepositoryImpl> {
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
    // Returns a new repository on every call, wired with whatever the three providers yield at
    // that moment, resolved in constructor argument order.
    return newInstance(authStoreProvider.get(), websiteBetaFlagApiClientProvider.get(), converterProvider.get());
  }

  public static WebsiteBetaFlagsRepositoryImpl_Factory create(
      Provider<AuthStore> authStoreProvider,
      Provider<WebsiteBetaFlagsApiClient> websiteBetaFlagApiClientProvider,
      Provider<WebsiteBetaFlagsRepoConverter> converterProvider) {
    return new WebsiteBetaFlagsRepositoryImpl_Factory(authStoreProvider, websiteBetaFlagApiClientProvider, converterProvider);
  }

  public static WebsiteBetaFlagsRepositoryImpl newInstance(AuthStore authStore,
      WebsiteBetaFlagsApiClient websiteBetaFlagApiClient,
      WebsiteBetaFlagsRepoConverter converter) {
    return new WebsiteBetaFlagsRepositoryImpl(authStore, websiteBetaFlagApiClient, converter);
  }
}
