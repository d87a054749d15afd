/*
 * Builds FeaturesMessagingProductEventLogger objects: create and the constructor keep a
 * ProductEventTracker provider, and each get() resolves it and passes the tracker to newInstance.
 */
package com.lorroza.android.tracking.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesMessagingProductEventLogger_Factory implements Factory<FeaturesMessagingProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public FeaturesMessagingProductEventLogger_Factory(
      Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FeaturesMessagingProductEventLogger get() {
    // Every call yields a new logger. The tracker it receives is whatever the provider returns at
    // that moment, shared or not according to the provider's binding.
    return newInstance(trackerProvider.get());
  }

  public static FeaturesMessagingProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new FeaturesMessagingProductEventLogger_Factory(trackerProvider);
  }

  public static FeaturesMessagingProductEventLogger newInstance(ProductEventTracker tracker) {
    return new FeaturesMessagingProductEventLogger(tracker);
  }
}
