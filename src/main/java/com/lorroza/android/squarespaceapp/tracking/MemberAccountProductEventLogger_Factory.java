/*
 * Supplies MemberAccountProductEventLogger objects to Dagger through the Factory contract, taking
 * its one dependency, a UiTracker, from a provider given to create or the constructor.
 */
package com.lorroza.android.squarespaceapp.tracking;

import com.lorroza.android.tracker.trackers.UiTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberAccountProductEventLogger_Factory implements Factory<MemberAccountProductEventLogger> {
  private final Provider<UiTracker> uiTrackerProvider;

  public MemberAccountProductEventLogger_Factory(Provider<UiTracker> uiTrackerProvider) {
    this.uiTrackerProvider = uiTrackerProvider;
  }

  @Override
  public MemberAccountProductEventLogger get() {
    // Resolves the tracker at each call and leaves construction to newInstance, so every call
    // returns a new logger.
    return newInstance(uiTrackerProvider.get());
  }

  public static MemberAccountProductEventLogger_Factory create(
      Provider<UiTracker> uiTrackerProvider) {
    return new MemberAccountProductEventLogger_Factory(uiTrackerProvider);
  }

  public static MemberAccountProductEventLogger newInstance(UiTracker uiTracker) {
    return new MemberAccountProductEventLogger(uiTracker);
  }
}
