/*
 * Builds AppTrackersHelper objects for Dagger from app, update, installation and session tracker
 * providers plus a Boolean provider for the useTracker2 flag. get reads all five providers on each
 * call, in parameter order, and forwards the values to newInstance, which calls the
 * AppTrackersHelper constructor. The factory keeps only the providers and shares no other state
 * between calls.
 */
package com.lorroza.android.squarespaceapp.business;

import com.lorroza.android.tracker2.apptrackers.AppTracker;
import com.lorroza.android.tracker2.apptrackers.InstallationTracker;
import com.lorroza.android.tracker2.apptrackers.SessionTracker;
import com.lorroza.android.tracker2.apptrackers.UpdateTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrackersHelper_Factory implements Factory<AppTrackersHelper> {
  private final Provider<AppTracker> appTrackerProvider;

  private final Provider<UpdateTracker> updateTrackerProvider;

  private final Provider<InstallationTracker> installationTrackerProvider;

  private final Provider<SessionTracker> sessionTrackerProvider;

  /**
   * Supplies the useTracker2 switch as a boxed Boolean.
   */
  private final Provider<Boolean> useTracker2Provider;

  public AppTrackersHelper_Factory(Provider<AppTracker> appTrackerProvider,
      Provider<UpdateTracker> updateTrackerProvider,
      Provider<InstallationTracker> installationTrackerProvider,
      Provider<SessionTracker> sessionTrackerProvider, Provider<Boolean> useTracker2Provider) {
    this.appTrackerProvider = appTrackerProvider;
    this.updateTrackerProvider = updateTrackerProvider;
    this.installationTrackerProvider = installationTrackerProvider;
    this.sessionTrackerProvider = sessionTrackerProvider;
    this.useTracker2Provider = useTracker2Provider;
  }

  @Override
  public AppTrackersHelper get() {
    // useTracker2Provider.get() returns a Boolean that is unboxed into the boolean parameter of
    // newInstance, so a null from that provider throws NullPointerException before the helper is
    // built.
    return newInstance(appTrackerProvider.get(), updateTrackerProvider.get(), installationTrackerProvider.get(), sessionTrackerProvider.get(), useTracker2Provider.get());
  }

  public static AppTrackersHelper_Factory create(Provider<AppTracker> appTrackerProvider,
      Provider<UpdateTracker> updateTrackerProvider,
      Provider<InstallationTracker> installationTrackerProvider,
      Provider<SessionTracker> sessionTrackerProvider, Provider<Boolean> useTracker2Provider) {
    return new AppTrackersHelper_Factory(appTrackerProvider, updateTrackerProvider, installationTrackerProvider, sessionTrackerProvider, useTracker2Provider);
  }

  /**
   * The flag is a primitive boolean here, so callers passing values directly cannot supply null
   * for it.
   */
  public static AppTrackersHelper newInstance(AppTracker appTracker, UpdateTracker updateTracker,
      InstallationTracker installationTracker, SessionTracker sessionTracker,
      boolean useTracker2) {
    return new AppTrackersHelper(appTracker, updateTracker, installationTracker, sessionTracker, useTracker2);
  }
}
