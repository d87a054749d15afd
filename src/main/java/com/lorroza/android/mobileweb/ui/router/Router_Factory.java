/*
 * Creates a Router for the Activity supplied by its provider. Each get reads the provider once and
 * constructs a new Router, and newInstance builds one directly from a given Activity.
 */
package com.lorroza.android.mobileweb.ui.router;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Router_Factory implements Factory<Router> {
  private final Provider<Activity> activityProvider;

  public Router_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Router get() {
    return newInstance(activityProvider.get());
  }

  public static Router_Factory create(Provider<Activity> activityProvider) {
    return new Router_Factory(activityProvider);
  }

  public static Router newInstance(Activity activity) {
    return new Router(activity);
  }
}
