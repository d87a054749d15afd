/*
 * Supplies ProductTypeSelectionEventLogger instances for Dagger; each get() resolves a UiTracker
 * from the provider and constructs a new logger with it via newInstance.
 */
package com.lorroza.android.commerce.tracking;

import com.lorroza.android.tracker.trackers.UiTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductTypeSelectionEventLogger_Factory implements Factory<ProductTypeSelectionEventLogger> {
  private final Provider<UiTracker> uiTrackerProvider;

  public ProductTypeSelectionEventLogger_Factory(Provider<UiTracker> uiTrackerProvider) {
    this.uiTrackerProvider = uiTrackerProvider;
  }

  @Override
  public ProductTypeSelectionEventLogger get() {
    return newInstance(uiTrackerProvider.get());
  }

  /**
   * Static entry that wraps a UiTracker provider in a factory; no tracker is resolved until get()
   * is called.
   */
  public static ProductTypeSelectionEventLogger_Factory create(
      Provider<UiTracker> uiTrackerProvider) {
    return new ProductTypeSelectionEventLogger_Factory(uiTrackerProvider);
  }

  public static ProductTypeSelectionEventLogger newInstance(UiTracker uiTracker) {
    return new ProductTypeSelectionEventLogger(uiTracker);
  }
}
