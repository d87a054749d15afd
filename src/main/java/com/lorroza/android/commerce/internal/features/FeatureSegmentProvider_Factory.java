/*
 * Dagger factory that builds a new FeatureSegmentProvider on each get call, passing it an
 * AuthStore taken from the injected provider at that moment; the static create and newInstance
 * methods let wiring code build the factory or the object directly.
 */
package com.lorroza.android.commerce.internal.features;

import com.lorroza.android.authstore.AuthStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureSegmentProvider_Factory implements Factory<FeatureSegmentProvider> {
  private final Provider<AuthStore> authStoreProvider;

  public FeatureSegmentProvider_Factory(Provider<AuthStore> authStoreProvider) {
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public FeatureSegmentProvider get() {
    // The AuthStore is resolved here rather than in the constructor, so it is fetched only when an
    // instance is requested.
    return newInstance(authStoreProvider.get());
  }

  public static FeatureSegmentProvider_Factory create(Provider<AuthStore> authStoreProvider) {
    return new FeatureSegmentProvider_Factory(authStoreProvider);
  }

  public static FeatureSegmentProvider newInstance(AuthStore authStore) {
    return new FeatureSegmentProvider(authStore);
  }
}
