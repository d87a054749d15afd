/*
 * Supplies DetailItemEventLogger objects to Dagger. Each get call reads a ProductEventTracker from
 * the provider given at construction and passes it to newInstance, which calls the logger's
 * constructor.
 */
package com.lorroza.android.analytics.tracking;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailItemEventLogger_Factory implements Factory<DetailItemEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public DetailItemEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DetailItemEventLogger get() {
    return newInstance(trackerProvider.get());
  }

  /**
   * Only wraps the public constructor, so both ways of building the factory give the same result.
   */
  public static DetailItemEventLogger_Factory create(Provider<ProductEventTracker> trackerProvider) {
    return new DetailItemEventLogger_Factory(trackerProvider);
  }

  public static DetailItemEventLogger newInstance(ProductEventTracker tracker) {
    return new DetailItemEventLogger(tracker);
  }
}
