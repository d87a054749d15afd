/*
 * Supplies SimplifiedBlockDrawerFeatureFlag objects for injection, resolving its FeatureClient
 * provider only inside get(). create and newInstance expose the same construction as static
 * helpers.
 */
package com.lorroza.android.squarespaceapp.featureflags;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimplifiedBlockDrawerFeatureFlag_Factory implements Factory<SimplifiedBlockDrawerFeatureFlag> {
  private final Provider<FeatureClient> featureClientProvider;

  public SimplifiedBlockDrawerFeatureFlag_Factory(Provider<FeatureClient> featureClientProvider) {
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public SimplifiedBlockDrawerFeatureFlag get() {
    // The client is fetched from the provider on each call and a new flag is returned every time.
    return newInstance(featureClientProvider.get());
  }

  public static SimplifiedBlockDrawerFeatureFlag_Factory create(Provider<FeatureClient> featureClientProvider) {
    return new SimplifiedBlockDrawerFeatureFlag_Factory(featureClientProvider);
  }

  public static SimplifiedBlockDrawerFeatureFlag newInstance(FeatureClient featureClient) {
    return new SimplifiedBlockDrawerFeatureFlag(featureClient);
  }
}
