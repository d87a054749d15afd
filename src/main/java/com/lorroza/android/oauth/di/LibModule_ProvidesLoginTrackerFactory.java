/*
 * Supplies a LoginTracker by passing the Tracker from its provider to
 * LibModule.providesLoginTracker. In DaggerLibComponent it sits behind DoubleCheck, giving one
 * LoginTracker per component.
 */
package com.lorroza.android.oauth.di;

import com.lorroza.android.oauth.utils.LoginTracker;
import com.lorroza.android.tracker.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation functor for instances of {@link LoginTracker}.
 */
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
    // Without that wrapper, every call here fetches a Tracker and asks the module for another
    // LoginTracker.
    return providesLoginTracker(module, trackerProvider.get());
  }

  public static LibModule_ProvidesLoginTrackerFactory create(LibModule module,
      Provider<Tracker> trackerProvider) {
    return new LibModule_ProvidesLoginTrackerFactory(module, trackerProvider);
  }

  public static LoginTracker providesLoginTracker(LibModule instance, Tracker tracker) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesLoginTracker(tracker));
  }
}
