/*
 * Supplies ProductDetailsEventLogger instances for Dagger: the factory keeps a UiTracker provider,
 * and each get() call resolves a tracker and constructs a new logger around it through
 * newInstance.
 */
package com.lorroza.android.commerce.tracking;

import com.lorroza.android.tracker.trackers.UiTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsEventLogger_Factory implements Factory<ProductDetailsEventLogger> {
  private final Provider<UiTracker> uiTrackerProvider;

  public ProductDetailsEventLogger_Factory(Provider<UiTracker> uiTrackerProvider) {
    this.uiTrackerProvider = uiTrackerProvider;
  }

  @Override
  public ProductDetailsEventLogger get() {
    return newInstance(uiTrackerProvider.get());
  }

  public static ProductDetailsEventLogger_Factory create(
      Provider<UiTracker> uiTrackerProvider) {
    return new ProductDetailsEventLogger_Factory(uiTrackerProvider);
  }

  /**
   * Direct construction path for callers that already have a UiTracker.
   */
  public static ProductDetailsEventLogger newInstance(UiTracker uiTracker) {
    return new ProductDetailsEventLogger(uiTracker);
  }
}
