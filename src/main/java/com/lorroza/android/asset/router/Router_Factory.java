/*
 * Builds a Router around the Activity that its provider returns, creating a new Router on each
 * get() call.
 */
package com.lorroza.android.asset.router;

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
    // The Activity is taken from the provider at call time, not when the factory is created.
    return newInstance(activityProvider.get());
  }

  public static Router_Factory create(Provider<Activity> activityProvider) {
    return new Router_Factory(activityProvider);
  }

  public static Router newInstance(Activity activity) {
    return new Router(activity);
  }
}
