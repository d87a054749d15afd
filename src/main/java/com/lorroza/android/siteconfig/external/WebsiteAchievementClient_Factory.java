/*
 * Builds WebsiteAchievementClient instances from an ApiClient: get() resolves the held provider on
 * every call and passes the result to newInstance, which calls the constructor directly, so this
 * class caches nothing.
 */
package com.lorroza.android.siteconfig.external;

import com.lorroza.android.squarespaceapi.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebsiteAchievementClient_Factory
    implements Factory<WebsiteAchievementClient> {
  private final Provider<ApiClient> apiClientProvider;

  public WebsiteAchievementClient_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public WebsiteAchievementClient get() {
    // A new client is constructed on each get(), so callers that want one instance need a scoped
    // provider around this factory.
    return newInstance(apiClientProvider.get());
  }

  public static WebsiteAchievementClient_Factory create(Provider<ApiClient> apiClientProvider) {
    return new WebsiteAchievementClient_Factory(apiClientProvider);
  }

  public static WebsiteAchievementClient newInstance(ApiClient apiClient) {
    return new WebsiteAchievementClient(apiClient);
  }
}
