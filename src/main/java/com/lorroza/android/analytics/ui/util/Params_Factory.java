/*
 * Builds Params objects for dependency injection. On every call, get() reads an Activity from the
 * stored provider and constructs a new Params with it, while create and newInstance build the
 * factory or the object directly.
 */
package com.lorroza.android.analytics.ui.util;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Params_Factory implements Factory<Params> {
  private final Provider<Activity> activityProvider;

  public Params_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Params get() {
    return newInstance(activityProvider.get());
  }

  public static Params_Factory create(Provider<Activity> activityProvider) {
    return new Params_Factory(activityProvider);
  }

  public static Params newInstance(Activity activity) {
    return new Params(activity);
  }
}
