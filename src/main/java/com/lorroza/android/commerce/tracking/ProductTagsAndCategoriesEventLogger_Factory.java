/*
 * Supplies ProductTagsAndCategoriesEventLogger instances for Dagger; get() resolves a UiTracker
 * from the stored provider and passes it to newInstance, which calls the logger's constructor.
 */
package com.lorroza.android.commerce.tracking;

import com.lorroza.android.tracker.trackers.UiTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductTagsAndCategoriesEventLogger_Factory implements Factory<ProductTagsAndCategoriesEventLogger> {
  private final Provider<UiTracker> uiTrackerProvider;

  public ProductTagsAndCategoriesEventLogger_Factory(Provider<UiTracker> uiTrackerProvider) {
    this.uiTrackerProvider = uiTrackerProvider;
  }

  @Override
  public ProductTagsAndCategoriesEventLogger get() {
    // The tracker is fetched on each get(), not in the factory's constructor, so the provider's
    // current result is used.
    return newInstance(uiTrackerProvider.get());
  }

  public static ProductTagsAndCategoriesEventLogger_Factory create(
      Provider<UiTracker> uiTrackerProvider) {
    return new ProductTagsAndCategoriesEventLogger_Factory(uiTrackerProvider);
  }

  public static ProductTagsAndCategoriesEventLogger newInstance(UiTracker uiTracker) {
    return new ProductTagsAndCategoriesEventLogger(uiTracker);
  }
}
