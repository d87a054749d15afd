/*
 * Supplies ProductTypeSelectionEventLogger instances to Dagger, taking a ProductEventTracker from
 * the provider on every get and handing it to the constructor through newInstance.
 */
package com.lorroza.android.inventory.tracking;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductTypeSelectionEventLogger_Factory implements Factory<ProductTypeSelectionEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public ProductTypeSelectionEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ProductTypeSelectionEventLogger get() {
    // The provider is consulted per call, so two calls give two loggers that may or may not share
    // the same tracker.
    return newInstance(trackerProvider.get());
  }

  public static ProductTypeSelectionEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new ProductTypeSelectionEventLogger_Factory(trackerProvider);
  }

  public static ProductTypeSelectionEventLogger newInstance(ProductEventTracker tracker) {
    return new ProductTypeSelectionEventLogger(tracker);
  }
}
