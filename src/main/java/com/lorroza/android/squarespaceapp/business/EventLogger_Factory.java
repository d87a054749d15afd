/*
 * Builds EventLogger objects for Dagger. The factory keeps a Provider of Tracker, and each get()
 * asks that provider for a Tracker and passes it to newInstance, which constructs a new
 * EventLogger.
 */
package com.lorroza.android.squarespaceapp.business;

import com.lorroza.android.tracker.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventLogger_Factory implements Factory<EventLogger> {
  private final Provider<Tracker> trackerProvider;

  public EventLogger_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public EventLogger get() {
    return newInstance(trackerProvider.get());
  }

  public static EventLogger_Factory create(Provider<Tracker> trackerProvider) {
    return new EventLogger_Factory(trackerProvider);
  }

  public static EventLogger newInstance(Tracker tracker) {
    return new EventLogger(tracker);
  }
}
