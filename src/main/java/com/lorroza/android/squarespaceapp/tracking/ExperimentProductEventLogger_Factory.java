/*
 * Supplies ExperimentProductEventLogger objects to Dagger: get pulls a UiTracker from the stored
 * provider and passes it to newInstance, which calls the logger's constructor.
 */
package com.lorroza.android.squarespaceapp.tracking;

import com.lorroza.android.tracker.trackers.UiTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentProductEventLogger_Factory implements Factory<ExperimentProductEventLogger> {
  private final Provider<UiTracker> uiTrackerProvider;

  public ExperimentProductEventLogger_Factory(Provider<UiTracker> uiTrackerProvider) {
    this.uiTrackerProvider = uiTrackerProvider;
  }

  @Override
  public ExperimentProductEventLogger get() {
    // The tracker is fetched at each call rather than at construction, so each get builds a new
    // logger.
    return newInstance(uiTrackerProvider.get());
  }

  public static ExperimentProductEventLogger_Factory create(
      Provider<UiTracker> uiTrackerProvider) {
    return new ExperimentProductEventLogger_Factory(uiTrackerProvider);
  }

  public static ExperimentProductEventLogger newInstance(UiTracker uiTracker) {
    return new ExperimentProductEventLogger(uiTracker);
  }
}
