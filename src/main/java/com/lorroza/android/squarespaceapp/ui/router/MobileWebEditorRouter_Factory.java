/*
 * Builds a MobileWebEditorRouter around an Activity fetched from its provider at each get(), not
 * when the factory is constructed. Unlike the dependency-free factories that share a single
 * instance, create() makes a new factory on every call.
 */
package com.lorroza.android.squarespaceapp.ui.router;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileWebEditorRouter_Factory implements Factory<MobileWebEditorRouter> {
  private final Provider<Activity> activityProvider;

  public MobileWebEditorRouter_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public MobileWebEditorRouter get() {
    return newInstance(activityProvider.get());
  }

  public static MobileWebEditorRouter_Factory create(Provider<Activity> activityProvider) {
    return new MobileWebEditorRouter_Factory(activityProvider);
  }

  public static MobileWebEditorRouter newInstance(Activity activity) {
    return new MobileWebEditorRouter(activity);
  }
}
