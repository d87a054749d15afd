/*
 * Builds PageEditorProductEventLogger instances around a ProductEventTracker obtained from the
 * stored provider each time get() runs; construction itself happens only in newInstance.
 */
package com.lorroza.android.tracking.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageEditorProductEventLogger_Factory implements Factory<PageEditorProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public PageEditorProductEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PageEditorProductEventLogger get() {
    // If the provider throws, no logger is created and the exception reaches the caller of get().
    return newInstance(trackerProvider.get());
  }

  public static PageEditorProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new PageEditorProductEventLogger_Factory(trackerProvider);
  }

  public static PageEditorProductEventLogger newInstance(ProductEventTracker tracker) {
    return new PageEditorProductEventLogger(tracker);
  }
}
