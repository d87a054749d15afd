/*
 * Supplies a WelcomeTracker by resolving a Tracker on each get() and passing it to the module's
 * providesWelcomeTracker. The static variant makes the same call with a Tracker that is already
 * resolved.
 */
package com.lorroza.android.onboarding.di;

import com.lorroza.android.onboarding.events.WelcomeTracker;
import com.lorroza.android.tracker.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibModule_ProvidesWelcomeTrackerFactory implements Factory<WelcomeTracker> {
  private final LibModule module;

  private final Provider<Tracker> trackerProvider;

  public LibModule_ProvidesWelcomeTrackerFactory(LibModule module,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public WelcomeTracker get() {
    return providesWelcomeTracker(module, trackerProvider.get());
  }

  public static LibModule_ProvidesWelcomeTrackerFactory create(LibModule module,
      Provider<Tracker> trackerProvider) {
    return new LibModule_ProvidesWelcomeTrackerFactory(module, trackerProvider);
  }

  public static WelcomeTracker providesWelcomeTracker(LibModule instance, Tracker tracker) {
    // A null from the module is turned into a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesWelcomeTracker(tracker));
  }
}
