/*
 * Supplies PagesProductEventLogger objects to Dagger by resolving a stored UiTracker provider in
 * get and passing the tracker to newInstance.
 */
package com.lorroza.android.squarespaceapp.tracking;

import com.lorroza.android.tracker.trackers.UiTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagesProductEventLogger_Factory implements Factory<PagesProductEventLogger> {
  /**
   * Final and set once by the constructor, so a given factory always draws trackers from the same
   * provider.
   */
  private final Provider<UiTracker> uiTrackerProvider;

  public PagesProductEventLogger_Factory(Provider<UiTracker> uiTrackerProvider) {
    this.uiTrackerProvider = uiTrackerProvider;
  }

  @Override
  public PagesProductEventLogger get() {
    return newInstance(uiTrackerProvider.get());
  }

  public static PagesProductEventLogger_Factory create(Provider<UiTracker> uiTrackerProvider) {
    return new PagesProductEventLogger_Factory(uiTrackerProvider);
  }

  public static PagesProductEventLogger newInstance(UiTracker uiTracker) {
    return new PagesProductEventLogger(uiTracker);
  }
}
