/*
 * Provides PagesProductEventLogger objects: get() resolves the ProductEventTracker provider held
 * since construction and passes the result to newInstance.
 */
package com.lorroza.android.tracking.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagesProductEventLogger_Factory implements Factory<PagesProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public PagesProductEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PagesProductEventLogger get() {
    // Returns a fresh logger per call; whether the tracker is shared is up to the provider.
    return newInstance(trackerProvider.get());
  }

  public static PagesProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new PagesProductEventLogger_Factory(trackerProvider);
  }

  public static PagesProductEventLogger newInstance(ProductEventTracker tracker) {
    return new PagesProductEventLogger(tracker);
  }
}
