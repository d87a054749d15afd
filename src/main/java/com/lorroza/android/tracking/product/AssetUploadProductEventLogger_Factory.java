/*
 * Provides AssetUploadProductEventLogger objects; get() pulls a ProductEventTracker from the
 * stored provider and builds the logger through newInstance, the single constructor call site in
 * this class.
 */
package com.lorroza.android.tracking.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetUploadProductEventLogger_Factory implements Factory<AssetUploadProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public AssetUploadProductEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AssetUploadProductEventLogger get() {
    // Nothing is cached: each get() resolves the provider again and returns a fresh logger.
    return newInstance(trackerProvider.get());
  }

  public static AssetUploadProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new AssetUploadProductEventLogger_Factory(trackerProvider);
  }

  public static AssetUploadProductEventLogger newInstance(ProductEventTracker tracker) {
    return new AssetUploadProductEventLogger(tracker);
  }
}
