/*
 * Supplies ProductTagsAndCategoriesEventLogger instances to Dagger: get resolves the
 * ProductEventTracker provider and passes that tracker to newInstance, which invokes the
 * constructor.
 */
package com.lorroza.android.inventory.tracking;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductTagsAndCategoriesEventLogger_Factory implements Factory<ProductTagsAndCategoriesEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public ProductTagsAndCategoriesEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ProductTagsAndCategoriesEventLogger get() {
    // A new logger is made on every call; only the tracker may be shared between them, depending
    // on how its provider is scoped.
    return newInstance(trackerProvider.get());
  }

  public static ProductTagsAndCategoriesEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new ProductTagsAndCategoriesEventLogger_Factory(trackerProvider);
  }

  public static ProductTagsAndCategoriesEventLogger newInstance(ProductEventTracker tracker) {
    return new ProductTagsAndCategoriesEventLogger(tracker);
  }
}
