/*
 * Dagger Factory for WebsitePuller: create and the constructor only wrap the authentication client
 * provider, while get resolves it and builds the puller through newInstance.
 */
package com.lorroza.android.analytics.business;

import com.lorroza.android.squarespaceapi.AuthenticationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebsitePuller_Factory implements Factory<WebsitePuller> {
  private final Provider<AuthenticationClient> authenticationClientProvider;

  public WebsitePuller_Factory(Provider<AuthenticationClient> authenticationClientProvider) {
    this.authenticationClientProvider = authenticationClientProvider;
  }

  @Override
  public WebsitePuller get() {
    // No instance is cached here; every call resolves the provider and constructs a new
    // WebsitePuller.
    return newInstance(authenticationClientProvider.get());
  }

  public static WebsitePuller_Factory create(
      Provider<AuthenticationClient> authenticationClientProvider) {
    return new WebsitePuller_Factory(authenticationClientProvider);
  }

  public static WebsitePuller newInstance(AuthenticationClient authenticationClient) {
    return new WebsitePuller(authenticationClient);
  }
}
