/*
 * Supplies SettingsAccountProductEventLogger objects to Dagger: get resolves the stored UiTracker
 * provider and hands the tracker to newInstance, which runs the logger's constructor.
 */
package com.lorroza.android.squarespaceapp.tracking;

import com.lorroza.android.tracker.trackers.UiTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAccountProductEventLogger_Factory implements Factory<SettingsAccountProductEventLogger> {
  private final Provider<UiTracker> uiTrackerProvider;

  public SettingsAccountProductEventLogger_Factory(Provider<UiTracker> uiTrackerProvider) {
    this.uiTrackerProvider = uiTrackerProvider;
  }

  @Override
  public SettingsAccountProductEventLogger get() {
    // Builds a new logger on every call, and whether loggers share one tracker depends only on
    // what the provider returns.
    return newInstance(uiTrackerProvider.get());
  }

  public static SettingsAccountProductEventLogger_Factory create(
      Provider<UiTracker> uiTrackerProvider) {
    return new SettingsAccountProductEventLogger_Factory(uiTrackerProvider);
  }

  public static SettingsAccountProductEventLogger newInstance(UiTracker uiTracker) {
    return new SettingsAccountProductEventLogger(uiTracker);
  }
}
