/*
 * Produces AssetPickerProductEventLogger objects, each wrapping a ProductEventTracker drawn from
 * the injected provider at the moment get() runs; create and the constructor only store that
 * provider.
 */
package com.lorroza.android.tracking.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetPickerProductEventLogger_Factory implements Factory<AssetPickerProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public AssetPickerProductEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AssetPickerProductEventLogger get() {
    // A new logger is built on every call; whether the tracker inside is shared depends on the
    // provider's binding.
    return newInstance(trackerProvider.get());
  }

  public static AssetPickerProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new AssetPickerProductEventLogger_Factory(trackerProvider);
  }

  public static AssetPickerProductEventLogger newInstance(ProductEventTracker tracker) {
    return new AssetPickerProductEventLogger(tracker);
  }
}
