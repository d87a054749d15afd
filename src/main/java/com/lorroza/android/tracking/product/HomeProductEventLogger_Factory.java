/*
 * Produces HomeProductEventLogger objects by resolving the stored ProductEventTracker provider in
 * get() and passing the tracker to newInstance.
 */
package com.lorroza.android.tracking.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeProductEventLogger_Factory implements Factory<HomeProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public HomeProductEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HomeProductEventLogger get() {
    // Each call builds a separate logger; the provider decides whether they share one tracker.
    return newInstance(trackerProvider.get());
  }

  public static HomeProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new HomeProductEventLogger_Factory(trackerProvider);
  }

  public static HomeProductEventLogger newInstance(ProductEventTracker tracker) {
    return new HomeProductEventLogger(tracker);
  }
}
