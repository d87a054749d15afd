/*
 * Supplies InstallationTracker objects through Dagger's Factory interface from five providers: the
 * Tracker, SharedPreferences, a coroutine dispatcher, a coroutine scope and a String label.
 * create() only wraps the providers. get() then resolves each one and passes the results to
 * newInstance, which calls the InstallationTracker constructor directly. Nothing is stored between
 * calls, so each get() yields a new tracker unless the providers themselves return shared objects.
 */
package com.lorroza.android.tracker2.apptrackers;

import android.content.SharedPreferences;

import com.lorroza.android.tracker2.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class InstallationTracker_Factory implements Factory<InstallationTracker> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * The only String dependency, passed on as the tracker's app label, so whichever binding
   * supplies it decides that label.
   */
  private final Provider<String> trackerAppLabelProvider;

  public InstallationTracker_Factory(Provider<Tracker> trackerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<CoroutineScope> scopeProvider, Provider<String> trackerAppLabelProvider) {
    this.trackerProvider = trackerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.scopeProvider = scopeProvider;
    this.trackerAppLabelProvider = trackerAppLabelProvider;
  }

  @Override
  public InstallationTracker get() {
    // All five providers are resolved at once, in constructor order, so a failure in any of them
    // stops the tracker from being built.
    return newInstance(trackerProvider.get(), sharedPreferencesProvider.get(), coroutineDispatcherProvider.get(), scopeProvider.get(), trackerAppLabelProvider.get());
  }

  public static InstallationTracker_Factory create(Provider<Tracker> trackerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<CoroutineScope> scopeProvider, Provider<String> trackerAppLabelProvider) {
    return new InstallationTracker_Factory(trackerProvider, sharedPreferencesProvider, coroutineDispatcherProvider, scopeProvider, trackerAppLabelProvider);
  }

  public static InstallationTracker newInstance(Tracker tracker,
      SharedPreferences sharedPreferences, CoroutineDispatcher coroutineDispatcher,
      CoroutineScope scope, String trackerAppLabel) {
    return new InstallationTracker(tracker, sharedPreferences, coroutineDispatcher, scope, trackerAppLabel);
  }
}
