/*
 * Supplies an AppCompatActivity to Dagger by taking an Activity from activityProvider and passing
 * it to FragmentModule.providesAppCompatActivity. This gives later bindings, such as the
 * FragmentManager factory, the narrower activity type they ask for.
 */
package com.lorroza.android.commerce.di.module.ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidesAppCompatActivityFactory implements Factory<AppCompatActivity> {
  private final FragmentModule module;

  private final Provider<Activity> activityProvider;

  public FragmentModule_ProvidesAppCompatActivityFactory(FragmentModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AppCompatActivity get() {
    // The Activity is requested again on every call, and the module runs each time.
    return providesAppCompatActivity(module, activityProvider.get());
  }

  public static FragmentModule_ProvidesAppCompatActivityFactory create(FragmentModule module,
      Provider<Activity> activityProvider) {
    return new FragmentModule_ProvidesAppCompatActivityFactory(module, activityProvider);
  }

  public static AppCompatActivity providesAppCompatActivity(FragmentModule instance,
      Activity activity) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of handing null onward.
    return Preconditions.checkNotNullFromProvides(instance.providesAppCompatActivity(activity));
  }
}
