/*
 * Creates an ExternalRouter bound to whatever Activity the provider returns when get() is called.
 * The Activity is therefore looked up per call rather than captured when the factory is built, and
 * newInstance bypasses the provider entirely.
 */
package com.lorroza.android.squarespaceapp.ui.router;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalRouter_Factory implements Factory<ExternalRouter> {
  private final Provider<Activity> activityProvider;

  public ExternalRouter_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ExternalRouter get() {
    return newInstance(activityProvider.get());
  }

  public static ExternalRouter_Factory create(Provider<Activity> activityProvider) {
    return new ExternalRouter_Factory(activityProvider);
  }

  public static ExternalRouter newInstance(Activity activity) {
    return new ExternalRouter(activity);
  }
}
