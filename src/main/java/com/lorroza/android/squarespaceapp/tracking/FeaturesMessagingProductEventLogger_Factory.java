/*
 * Supplies FeaturesMessagingProductEventLogger objects to Dagger by pairing a stored UiTracker
 * provider with the logger's constructor.
 */
package com.lorroza.android.squarespaceapp.tracking;

import com.lorroza.android.tracker.trackers.UiTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesMessagingProductEventLogger_Factory implements Factory<FeaturesMessagingProductEventLogger> {
  /**
   * Kept unresolved, so get asks it for a tracker only when a logger is requested.
   */
  private final Provider<UiTracker> uiTrackerProvider;

  public FeaturesMessagingProductEventLogger_Factory(Provider<UiTracker> uiTrackerProvider) {
    this.uiTrackerProvider = uiTrackerProvider;
  }

  @Override
  public FeaturesMessagingProductEventLogger get() {
    return newInstance(uiTrackerProvider.get());
  }

  public static FeaturesMessagingProductEventLogger_Factory create(
      Provider<UiTracker> uiTrackerProvider) {
    return new FeaturesMessagingProductEventLogger_Factory(uiTrackerProvider);
  }

  /**
   * Static entry point that skips the provider, so a caller already holding a UiTracker can build
   * the logger directly.
   */
  public static FeaturesMessagingProductEventLogger newInstance(UiTracker uiTracker) {
    return new FeaturesMessagingProductEventLogger(uiTracker);
  }
}
