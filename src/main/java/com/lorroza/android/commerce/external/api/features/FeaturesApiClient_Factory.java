/*
 * Dagger factory for FeaturesApiClient. create wraps a SquarespaceClient provider, and each get
 * call asks the provider for a client and builds a new FeaturesApiClient through newInstance. The
 * factory itself caches nothing.
 */
package com.lorroza.android.commerce.external.api.features;

import com.lorroza.android.squarespaceapi.SquarespaceClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesApiClient_Factory implements Factory<FeaturesApiClient> {
  private final Provider<SquarespaceClient> clientProvider;

  public FeaturesApiClient_Factory(Provider<SquarespaceClient> clientProvider) {  
    this.clientProvider = clientProvider;
  }

  @Override
  public FeaturesApiClient get() {  
    return newInstance(clientProvider.get());
  }

  public static FeaturesApiClient_Factory create(Provider<SquarespaceClient> clientProvider) {  
    return new FeaturesApiClient_Factory(clientProvider);
  }

  /** Proxies {@link FeaturesApiClient#FeaturesApiClient(SquarespaceClient)}. */
  public static FeaturesApiClient newInstance(SquarespaceClient client) {
    return new FeaturesApiClient(client);
  }
}
