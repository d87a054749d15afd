/*
 * Supplies a Router for Dagger by reading an Activity from its provider in get() and handing it to
 * the Router constructor through newInstance.
 */
package com.lorroza.android.payments.router;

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
    // The provider is read on every call, so each Router gets whatever Activity the provider
    // returns at that moment.
    return newInstance(activityProvider.get());
  }

  public static Router_Factory create(Provider<Activity> activityProvider) {
    return new Router_Factory(activityProvider);
  }

  public static Router newInstance(Activity activity) {
    return new Router(activity);
  }
}
