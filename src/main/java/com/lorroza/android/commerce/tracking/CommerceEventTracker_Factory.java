/*
 * Dagger factory that builds a CommerceEventTracker from a Tracker provider. Each get() reads the
 * provider again and constructs a fresh instance, with no caching. create and newInstance are the
 * static entry points.
 */
package com.lorroza.android.commerce.tracking;

import com.lorroza.android.tracker.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceEventTracker_Factory implements Factory<CommerceEventTracker> {
  private final Provider<Tracker> trackerProvider;

  public CommerceEventTracker_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public CommerceEventTracker get() {
    return newInstance(trackerProvider.get());
  }

  public static CommerceEventTracker_Factory create(Provider<Tracker> trackerProvider) {
    return new CommerceEventTracker_Factory(trackerProvider);
  }

  public static CommerceEventTracker newInstance(Tracker tracker) {
    return new CommerceEventTracker(tracker);
  }
}
