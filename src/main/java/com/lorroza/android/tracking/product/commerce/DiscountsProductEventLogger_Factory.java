/*
 * Supplies a DiscountsProductEventLogger by taking one ProductEventTracker from its provider on
 * each get() and passing it to the constructor.
 */
package com.lorroza.android.tracking.product.commerce;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountsProductEventLogger_Factory implements Factory<DiscountsProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public DiscountsProductEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DiscountsProductEventLogger get() {
    // The tracker is fetched on every call, so sharing follows the provider's scope.
    return newInstance(trackerProvider.get());
  }

  public static DiscountsProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new DiscountsProductEventLogger_Factory(trackerProvider);
  }

  /**
   * Direct path for callers that already hold a tracker.
   */
  public static DiscountsProductEventLogger newInstance(ProductEventTracker tracker) {
    return new DiscountsProductEventLogger(tracker);
  }
}
