/*
 * Produces MobileV7EnvironmentFeatureFlag objects from three injected providers: a FeatureClient,
 * a UserStore and a Boolean for useSiteVersion71Script. get() pulls one value from each provider
 * in that order and hands them to newInstance, which calls the flag's constructor. create and
 * newInstance also serve callers that wire the factory or flag by hand.
 */
package com.lorroza.android.squarespaceapp.featureflags;

import com.lorroza.android.authstore.UserStore;
import com.lorroza.android.features.FeatureClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileV7EnvironmentFeatureFlag_Factory implements Factory<MobileV7EnvironmentFeatureFlag> {
  private final Provider<FeatureClient> featureClientProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<Boolean> useSiteVersion71ScriptProvider;

  public MobileV7EnvironmentFeatureFlag_Factory(Provider<FeatureClient> featureClientProvider,
      Provider<UserStore> userStoreProvider,
      Provider<Boolean> useSiteVersion71ScriptProvider) {
    this.featureClientProvider = featureClientProvider;
    this.userStoreProvider = userStoreProvider;
    this.useSiteVersion71ScriptProvider = useSiteVersion71ScriptProvider;
  }

  @Override
  public MobileV7EnvironmentFeatureFlag get() {
    // The Boolean from useSiteVersion71ScriptProvider is unboxed into newInstance's primitive
    // boolean parameter. A provider returning null would throw NullPointerException here rather
    // than reach the flag.
    return newInstance(featureClientProvider.get(), userStoreProvider.get(), useSiteVersion71ScriptProvider.get());
  }

  public static MobileV7EnvironmentFeatureFlag_Factory create(
      Provider<FeatureClient> featureClientProvider, Provider<UserStore> userStoreProvider,
      Provider<Boolean> useSiteVersion71ScriptProvider) {
    return new MobileV7EnvironmentFeatureFlag_Factory(featureClientProvider, userStoreProvider, useSiteVersion71ScriptProvider);
  }

  public static MobileV7EnvironmentFeatureFlag newInstance(FeatureClient featureClient,
      UserStore userStore, boolean useSiteVersion71Script) {
    return new MobileV7EnvironmentFeatureFlag(featureClient, userStore, useSiteVersion71Script);
  }
}
