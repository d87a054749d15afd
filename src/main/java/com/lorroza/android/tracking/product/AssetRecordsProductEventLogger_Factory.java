/*
 * Supplies AssetRecordsProductEventLogger instances: the constructor and create keep the
 * ProductEventTracker provider, and get() resolves it and forwards the tracker to newInstance.
 */
package com.lorroza.android.tracking.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetRecordsProductEventLogger_Factory implements Factory<AssetRecordsProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public AssetRecordsProductEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AssetRecordsProductEventLogger get() {
    return newInstance(trackerProvider.get());
  }

  public static AssetRecordsProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new AssetRecordsProductEventLogger_Factory(trackerProvider);
  }

  /**
   * Static, so a logger can be built from a tracker already in hand without going through the
   * provider.
   */
  public static AssetRecordsProductEventLogger newInstance(ProductEventTracker tracker) {
    return new AssetRecordsProductEventLogger(tracker);
  }
}
