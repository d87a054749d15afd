/*
 * Makes a SettingsRouter for the Activity its provider returns at each get(). The Activity is read
 * on demand rather than held by the factory, and create() always wraps the given provider in a new
 * factory.
 */
package com.lorroza.android.squarespaceapp.ui.router;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRouter_Factory implements Factory<SettingsRouter> {
  private final Provider<Activity> activityProvider;

  public SettingsRouter_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SettingsRouter get() {
    return newInstance(activityProvider.get());
  }

  public static SettingsRouter_Factory create(Provider<Activity> activityProvider) {
    return new SettingsRouter_Factory(activityProvider);
  }

  public static SettingsRouter newInstance(Activity activity) {
    return new SettingsRouter(activity);
  }
}
