/*
 * Produces WebsiteSettingsPuller objects for dependency injection from three providers: the auth
 * store, the API client and the preference accessor. create only stores the providers, get
 * resolves all three on each call, and newInstance hands the resolved objects to the constructor
 * in that order.
 */
package com.lorroza.android.commerce.business.website;

import com.lorroza.android.authstore.AuthStore;
import com.lorroza.android.commerce.internal.PreferenceAccessor;
import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebsiteSettingsPuller_Factory implements Factory<WebsiteSettingsPuller> {
  private final Provider<AuthStore> authStoreProvider;

  private final Provider<SquarespaceClient> clientProvider;

  private final Provider<PreferenceAccessor> preferenceAccessorProvider;

  public WebsiteSettingsPuller_Factory(
      Provider<AuthStore> authStoreProvider,
      Provider<SquarespaceClient> clientProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider) {
    this.authStoreProvider = authStoreProvider;
    this.clientProvider = clientProvider;
    this.preferenceAccessorProvider = preferenceAccessorProvider;
  }

  @Override
  public WebsiteSettingsPuller get() {
    // All three providers are resolved on every call, so each call returns a new puller.
    return newInstance(
        authStoreProvider.get(), clientProvider.get(), preferenceAccessorProvider.get());
  }

  public static WebsiteSettingsPuller_Factory create(
      Provider<AuthStore> authStoreProvider,
      Provider<SquarespaceClient> clientProvider,
      Provider<PreferenceAccessor> preferenceAccessorProvider) {
    return new WebsiteSettingsPuller_Factory(
        authStoreProvider, clientProvider, preferenceAccessorProvider);
  }

  /**
   * Builds a puller directly from objects the caller already has, skipping the providers.
   */
  public static WebsiteSettingsPuller newInstance(
      AuthStore authStore, SquarespaceClient client, PreferenceAccessor preferenceAccessor) {
    return new WebsiteSettingsPuller(authStore, client, preferenceAccessor);
  }
}
