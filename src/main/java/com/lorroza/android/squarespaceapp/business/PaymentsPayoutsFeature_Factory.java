/*
 * Supplies PaymentsPayoutsFeature instances to Dagger, each built around a FeatureClient taken
 * from the stored provider.
 */
package com.lorroza.android.squarespaceapp.business;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsPayoutsFeature_Factory implements Factory<PaymentsPayoutsFeature> {
  private final Provider<FeatureClient> featureClientProvider;

  public PaymentsPayoutsFeature_Factory(Provider<FeatureClient> featureClientProvider) {
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public PaymentsPayoutsFeature get() {
    // The provider is consulted on each call, so every get yields a new PaymentsPayoutsFeature
    // even if the FeatureClient it wraps is shared.
    return newInstance(featureClientProvider.get());
  }

  public static PaymentsPayoutsFeature_Factory create(Provider<FeatureClient> featureClientProvider) {
    return new PaymentsPayoutsFeature_Factory(featureClientProvider);
  }

  public static PaymentsPayoutsFeature newInstance(FeatureClient featureClient) {
    return new PaymentsPayoutsFeature(featureClient);
  }
}
