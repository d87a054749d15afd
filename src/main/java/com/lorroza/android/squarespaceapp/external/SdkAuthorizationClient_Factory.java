/*
 * Builds SdkAuthorizationClient objects around an SdkAuthorizationApi: create() stores a Provider
 * of the API, and each get() fetches the API from it and passes it to newInstance, which calls the
 * constructor.
 */
package com.lorroza.android.squarespaceapp.external;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkAuthorizationClient_Factory implements Factory<SdkAuthorizationClient> {
  private final Provider<SdkAuthorizationApi> apiProvider;

  public SdkAuthorizationClient_Factory(final Provider<SdkAuthorizationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SdkAuthorizationClient get() {
    return newInstance(apiProvider.get());
  }

  public static SdkAuthorizationClient_Factory create(final Provider<SdkAuthorizationApi> apiProvider) {
    return new SdkAuthorizationClient_Factory(apiProvider);
  }

  public static SdkAuthorizationClient newInstance(final SdkAuthorizationApi api) {
    return new SdkAuthorizationClient(api);
  }
}
