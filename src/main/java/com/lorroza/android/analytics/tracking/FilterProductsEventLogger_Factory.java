/*
 * Supplies FilterProductsEventLogger objects to Dagger. Each get call reads a ProductEventTracker
 * from the stored provider and passes it through newInstance to the logger's constructor.
 */
package com.lorroza.android.analytics.tracking;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterProductsEventLogger_Factory implements Factory<FilterProductsEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public FilterProductsEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FilterProductsEventLogger get() {
    return newInstance(trackerProvider.get());
  }

  public static FilterProductsEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new FilterProductsEventLogger_Factory(trackerProvider);
  }

  /**
   * Being static, this lets code that already holds a tracker build a logger directly, skipping
   * the provider.
   */
  public static FilterProductsEventLogger newInstance(ProductEventTracker tracker) {
    return new FilterProductsEventLogger(tracker);
  }
}
