/*
 * Creates IpsHomeAwarenessFeatureFlag objects for injection from a lazily resolved FeatureClient
 * provider. create builds the factory and newInstance builds the flag from an existing client.
 */
package com.lorroza.android.squarespaceapp.featureflags;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpsHomeAwarenessFeatureFlag_Factory implements Factory<IpsHomeAwarenessFeatureFlag> {
  private final Provider<FeatureClient> featureClientProvider;

  public IpsHomeAwarenessFeatureFlag_Factory(Provider<FeatureClient> featureClientProvider) {
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public IpsHomeAwarenessFeatureFlag get() {
    // The provider is queried on every call, so each call returns a separate flag instance.
    return newInstance(featureClientProvider.get());
  }

  public static IpsHomeAwarenessFeatureFlag_Factory create(Provider<FeatureClient> featureClientProvider) {
    return new IpsHomeAwarenessFeatureFlag_Factory(featureClientProvider);
  }

  public static IpsHomeAwarenessFeatureFlag newInstance(FeatureClient featureClient) {
    return new IpsHomeAwarenessFeatureFlag(featureClient);
  }
}
