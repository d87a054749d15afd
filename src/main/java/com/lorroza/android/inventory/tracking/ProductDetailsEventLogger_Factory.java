/*
 * Builds a ProductDetailsEventLogger for Dagger by pulling a ProductEventTracker from the stored
 * provider on each get call and passing it to the logger's constructor through newInstance.
 */
package com.lorroza.android.inventory.tracking;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDetailsEventLogger_Factory implements Factory<ProductDetailsEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public ProductDetailsEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ProductDetailsEventLogger get() {
    // Each call asks the provider again and returns a new logger, so whether loggers share one
    // tracker depends only on how the tracker's provider is scoped.
    return newInstance(trackerProvider.get());
  }

  public static ProductDetailsEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new ProductDetailsEventLogger_Factory(trackerProvider);
  }

  public static ProductDetailsEventLogger newInstance(ProductEventTracker tracker) {
    return new ProductDetailsEventLogger(tracker);
  }
}
