/*
 * Supplies ProductVariantsListEventLogger instances to Dagger, taking a ProductEventTracker from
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
public final class ProductVariantsListEventLogger_Factory implements Factory<ProductVariantsListEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public ProductVariantsListEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ProductVariantsListEventLogger get() {
    // The provider is consulted per call, so two calls give two loggers that may or may not share
    // the same tracker.
    return newInstance(trackerProvider.get());
  }

  public static ProductVariantsListEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new ProductVariantsListEventLogger_Factory(trackerProvider);
  }

  public static ProductVariantsListEventLogger newInstance(ProductEventTracker tracker) {
    return new ProductVariantsListEventLogger(tracker);
  }
}
