/*
 * Supplies NotificationProductEventLogger objects to Dagger: the factory holds a UiTracker
 * provider, and get turns one resolved tracker into one new logger through newInstance.
 */
package com.lorroza.android.squarespaceapp.tracking;

import com.lorroza.android.tracker.trackers.UiTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationProductEventLogger_Factory implements Factory<NotificationProductEventLogger> {
  private final Provider<UiTracker> uiTrackerProvider;

  public NotificationProductEventLogger_Factory(Provider<UiTracker> uiTrackerProvider) {
    this.uiTrackerProvider = uiTrackerProvider;
  }

  @Override
  public NotificationProductEventLogger get() {
    return newInstance(uiTrackerProvider.get());
  }

  /**
   * Same as calling the public constructor: it only wraps the provider and resolves nothing yet.
   */
  public static NotificationProductEventLogger_Factory create(
      Provider<UiTracker> uiTrackerProvider) {
    return new NotificationProductEventLogger_Factory(uiTrackerProvider);
  }

  public static NotificationProductEventLogger newInstance(UiTracker uiTracker) {
    return new NotificationProductEventLogger(uiTracker);
  }
}
