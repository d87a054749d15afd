/*
 * Supplies a LoginTracker for injection. On every get() call it fetches a Tracker from its
 * provider and hands it to the module's providesLoginTracker method. The static helper can be
 * called without a factory instance, and it rejects a null result.
 */
package com.lorroza.android.onboarding.di;

import com.lorroza.android.oauth.utils.LoginTracker;
import com.lorroza.android.tracker.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibModule_ProvidesLoginTrackerFactory implements Factory<LoginTracker> {
  private final LibModule module;

  private final Provider<Tracker> trackerProvider;

  public LibModule_ProvidesLoginTrackerFactory(LibModule module,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LoginTracker get() {
    // The Tracker is resolved on each call rather than at construction, so the provider's own
    // scoping decides whether the same Tracker is reused.
    return providesLoginTracker(module, trackerProvider.get());
  }

  public static LibModule_ProvidesLoginTrackerFactory create(LibModule module,
      Provider<Tracker> trackerProvider) {
    return new LibModule_ProvidesLoginTrackerFactory(module, trackerProvider);
  }

  public static LoginTracker providesLoginTracker(LibModule instance, Tracker tracker) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoginTracker(tracker));
  }
}
