/*
 * Supplies a UniversalSearchProductEventLogger by taking one ProductEventTracker from its provider
 * on each get() and passing it to the constructor.
 */
package com.lorroza.android.tracking.product.commerce;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UniversalSearchProductEventLogger_Factory implements Factory<UniversalSearchProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public UniversalSearchProductEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public UniversalSearchProductEventLogger get() {
    // The tracker is fetched on every call, so any sharing between loggers follows the provider's
    // scope.
    return newInstance(trackerProvider.get());
  }

  public static UniversalSearchProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new UniversalSearchProductEventLogger_Factory(trackerProvider);
  }

  /**
   * Direct path for callers that already hold a tracker, with no provider involved.
   */
  public static UniversalSearchProductEventLogger newInstance(ProductEventTracker tracker) {
    return new UniversalSearchProductEventLogger(tracker);
  }
}
