/*
 * Supplies a FragmentManager to Dagger by taking an AppCompatActivity from activityProvider and
 * passing it to FragmentModule.providesFragmentManager. The AppCompatActivity it needs is the same
 * type that FragmentModule_ProvidesAppCompatActivityFactory produces.
 */
package com.lorroza.android.commerce.di.module.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentModule_ProvidesFragmentManagerFactory implements Factory<FragmentManager> {
  private final FragmentModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public FragmentModule_ProvidesFragmentManagerFactory(FragmentModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // There is no caching: each get asks for the activity again and lets the module derive the
    // manager from it.
    return providesFragmentManager(module, activityProvider.get());
  }

  public static FragmentModule_ProvidesFragmentManagerFactory create(FragmentModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new FragmentModule_ProvidesFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager providesFragmentManager(FragmentModule instance,
      AppCompatActivity activity) {
    // A null FragmentManager from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesFragmentManager(activity));
  }
}
