/*
 * Creates SettingsAccountProductEventLogger instances by resolving the stored ProductEventTracker
 * provider inside get() and handing the tracker to newInstance; create and the constructor only
 * keep the provider.
 */
package com.lorroza.android.tracking.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAccountProductEventLogger_Factory implements Factory<SettingsAccountProductEventLogger> {
  private final Provider<ProductEventTracker> trackerProvider;

  public SettingsAccountProductEventLogger_Factory(Provider<ProductEventTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SettingsAccountProductEventLogger get() {
    // Each call returns a new logger, and a provider failure propagates out of get() without
    // creating one.
    return newInstance(trackerProvider.get());
  }

  public static SettingsAccountProductEventLogger_Factory create(
      Provider<ProductEventTracker> trackerProvider) {
    return new SettingsAccountProductEventLogger_Factory(trackerProvider);
  }

  public static SettingsAccountProductEventLogger newInstance(ProductEventTracker tracker) {
    return new SettingsAccountProductEventLogger(tracker);
  }
}
