/*
 * Supplies HomeProductEventLogger objects to Dagger: create wraps a UiTracker provider, and get
 * resolves it and passes the tracker to newInstance.
 */
package com.lorroza.android.squarespaceapp.tracking;

import com.lorroza.android.tracker.trackers.UiTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeProductEventLogger_Factory implements Factory<HomeProductEventLogger> {
  private final Provider<UiTracker> uiTrackerProvider;

  public HomeProductEventLogger_Factory(Provider<UiTracker> uiTrackerProvider) {
    this.uiTrackerProvider = uiTrackerProvider;
  }

  @Override
  public HomeProductEventLogger get() {
    // Nothing is cached here, so each call yields a new logger, while whether loggers share one
    // tracker depends on the provider.
    return newInstance(uiTrackerProvider.get());
  }

  public static HomeProductEventLogger_Factory create(Provider<UiTracker> uiTrackerProvider) {
    return new HomeProductEventLogger_Factory(uiTrackerProvider);
  }

  public static HomeProductEventLogger newInstance(UiTracker uiTracker) {
    return new HomeProductEventLogger(uiTracker);
  }
}
