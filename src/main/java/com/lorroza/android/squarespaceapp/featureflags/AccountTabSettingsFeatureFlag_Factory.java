/*
 * Creates AccountTabSettingsFeatureFlag objects by passing a FeatureClient from its Provider to
 * the flag's constructor; newInstance does the same for a caller that already holds a
 * FeatureClient.
 */
package com.lorroza.android.squarespaceapp.featureflags;

import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountTabSettingsFeatureFlag_Factory implements Factory<AccountTabSettingsFeatureFlag> {
  private final Provider<FeatureClient> featureClientProvider;

  public AccountTabSettingsFeatureFlag_Factory(Provider<FeatureClient> featureClientProvider) {
    this.featureClientProvider = featureClientProvider;
  }

  @Override
  public AccountTabSettingsFeatureFlag get() {
    // Nothing is cached here: every call resolves the FeatureClient again and constructs a
    // separate flag object.
    return newInstance(featureClientProvider.get());
  }

  public static AccountTabSettingsFeatureFlag_Factory create(
      Provider<FeatureClient> featureClientProvider) {
    return new AccountTabSettingsFeatureFlag_Factory(featureClientProvider);
  }

  public static AccountTabSettingsFeatureFlag newInstance(FeatureClient featureClient) {
    return new AccountTabSettingsFeatureFlag(featureClient);
  }
}
