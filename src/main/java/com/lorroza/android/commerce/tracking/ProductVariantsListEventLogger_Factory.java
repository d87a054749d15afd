/*
 * Supplies ProductVariantsListEventLogger instances for Dagger; get() pulls a UiTracker from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package com.lorroza.android.commerce.tracking;

import com.lorroza.android.tracker.trackers.UiTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductVariantsListEventLogger_Factory implements Factory<ProductVariantsListEventLogger> {
  private final Provider<UiTracker> uiTrackerProvider;

  public ProductVariantsListEventLogger_Factory(Provider<UiTracker> uiTrackerProvider) {
    this.uiTrackerProvider = uiTrackerProvider;
  }

  @Override
  public ProductVariantsListEventLogger get() {
    return newInstance(uiTrackerProvider.get());
  }

  public static ProductVariantsListEventLogger_Factory create(
      Provider<UiTracker> uiTrackerProvider) {
    return new ProductVariantsListEventLogger_Factory(uiTrackerProvider);
  }

  /**
   * Builds a new logger on every call and can be used directly when a UiTracker is already at
   * hand, bypassing the provider.
   */
  public static ProductVariantsListEventLogger newInstance(UiTracker uiTracker) {
    return new ProductVariantsListEventLogger(uiTracker);
  }
}
