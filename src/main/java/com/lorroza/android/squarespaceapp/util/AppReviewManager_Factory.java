/*
 * Builds AppReviewManager instances for Dagger. create() stores three providers, and each get()
 * asks them for a feature client, a persistent store and an event tracker, then passes all three
 * to a new AppReviewManager. newInstance() takes dependencies that are already resolved and skips
 * the providers entirely.
 */
package com.lorroza.android.squarespaceapp.util;

import com.lorroza.android.core.keyed.PersistentStore;
import com.lorroza.android.features.FeatureClient;
import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppReviewManager_Factory implements Factory<AppReviewManager> {
  private final Provider<FeatureClient> featureClientProvider;

  private final Provider<PersistentStore> storeProvider;

  private final Provider<ProductEventTracker> trackerProvider;

  public AppReviewManager_Factory(Provider<FeatureClient> featureClientProvider,
      Provider<PersistentStore> storeProvider, Provider<ProductEventTracker> trackerProvider) {
    this.featureClientProvider = featureClientProvider;
    this.storeProvider = storeProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppReviewManager get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order. If one of them throws, construction stops before the later providers are asked. Each
    // call returns a fresh manager, since nothing here caches it.
    return new AppReviewManager(featureClientProvider.get(), storeProvider.get(), trackerProvider.get());
  }

  public static AppReviewManager_Factory create(Provider<FeatureClient> featureClientProvider,
      Provider<PersistentStore> storeProvider, Provider<ProductEventTracker> trackerProvider) {
    return new AppReviewManager_Factory(featureClientProvider, storeProvider, trackerProvider);
  }

  public static AppReviewManager newInstance(FeatureClient featureClient, PersistentStore store,
      ProductEventTracker tracker) {
    return new AppReviewManager(featureClient, store, tracker);
  }
}
