/*
 * Dagger factory for Params: each get() pulls the current Activity from its provider and passes it
 * to ActivityModule.providesParams, whose result must be non-null.
 */
package com.lorroza.android.analytics.ui.module;

import android.app.Activity;

import com.lorroza.android.analytics.ui.util.Params;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidesParamsFactory implements Factory<Params> {
  private final ActivityModule module;
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvidesParamsFactory(ActivityModule module, Provider<Activity> activityProvider) {  
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override 
  public Params get() {  
    // The Activity is fetched again on every call rather than held in a field, so the factory
    // keeps no Activity reference of its own between calls.
    return providesParams(module, activityProvider.get());
  }

  public static ActivityModule_ProvidesParamsFactory create(ActivityModule module, Provider<Activity> activityProvider) {  
    return new ActivityModule_ProvidesParamsFactory(module, activityProvider);
  }

  public static Params providesParams(ActivityModule instance, Activity activity) {  
    return Preconditions.checkNotNullFromProvides(instance.providesParams(activity));
  }
}
