/*
 * Builds SiteConfigClient instances for the Dagger graph: get() asks the held provider for an
 * ApiClient on every call and passes it to newInstance, so this class caches nothing, and create()
 * only wraps the provider.
 */
package com.lorroza.android.siteconfig.external;

import com.lorroza.android.squarespaceapi.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SiteConfigClient_Factory implements Factory<SiteConfigClient> {
  private final Provider<ApiClient> apiClientProvider;

  public SiteConfigClient_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public SiteConfigClient get() {
    // Resolving the provider on each call means any sharing of the ApiClient depends on how that
    // provider is scoped.
    return newInstance(apiClientProvider.get());
  }

  public static SiteConfigClient_Factory create(Provider<ApiClient> apiClientProvider) {
    return new SiteConfigClient_Factory(apiClientProvider);
  }

  public static SiteConfigClient newInstance(ApiClient apiClient) {
    return new SiteConfigClient(apiClient);
  }
}
