/*
 * Supplies LegacyEventLogger objects built around a Tracker taken from an injected provider; get()
 * resolves that provider on each call and passes the result to newInstance.
 */
package com.lorroza.android.tracking;

import com.lorroza.android.tracker.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyEventLogger_Factory implements Factory<LegacyEventLogger> {
  private final Provider<Tracker> trackerProvider;

  public LegacyEventLogger_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LegacyEventLogger get() {
    // Each call constructs a new LegacyEventLogger; any sharing of the Tracker depends on the
    // provider.
    return newInstance(trackerProvider.get());
  }

  public static LegacyEventLogger_Factory create(Provider<Tracker> trackerProvider) {
    return new LegacyEventLogger_Factory(trackerProvider);
  }

  public static LegacyEventLogger newInstance(Tracker tracker) {
    return new LegacyEventLogger(tracker);
  }
}
