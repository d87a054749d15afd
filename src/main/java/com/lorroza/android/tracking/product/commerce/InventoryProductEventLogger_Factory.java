/*
 * Supplies an InventoryProductEventLogger by taking one ProductEventTracker from its provider on
 * each get() and passing it to the constructor.
 */
package com.lorroza.android.tracking.product.commerce;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryProductEventLogger_Factory implements Factory<InventoryProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public InventoryProductEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public InventoryProductEventLogger get() {
    // The tracker is fetched on every call, so sharing follows the provider's scope.
    return newInstance(trackerProvider.get());
  }

  public static InventoryProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new InventoryProductEventLogger_Factory(trackerProvider);
  }

  /**
   * Direct path for callers that already hold a tracker.
   */
  public static InventoryProductEventLogger newInstance(ProductEventTracker tracker) {
    return new InventoryProductEventLogger(tracker);
  }
}
