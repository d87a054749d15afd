/*
 * Supplies GetStartedBottomSheetProductEventLogger instances, each built around a
 * ProductEventTracker fetched from the stored provider when get() is called. newInstance is the
 * one place the logger constructor runs.
 */
package com.lorroza.android.tracking.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStartedBottomSheetProductEventLogger_Factory implements Factory<GetStartedBottomSheetProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public GetStartedBottomSheetProductEventLogger_Factory(
      Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public GetStartedBottomSheetProductEventLogger get() {
    // Resolves the tracker anew on each call and returns a new logger, so two calls never hand
    // back the same logger object.
    return newInstance(trackerProvider.get());
  }

  public static GetStartedBottomSheetProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new GetStartedBottomSheetProductEventLogger_Factory(trackerProvider);
  }

  public static GetStartedBottomSheetProductEventLogger newInstance(ProductEventTracker tracker) {
    return new GetStartedBottomSheetProductEventLogger(tracker);
  }
}
