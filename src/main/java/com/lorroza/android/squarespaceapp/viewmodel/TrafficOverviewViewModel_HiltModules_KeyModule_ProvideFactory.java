/*
 * Supplies TrafficOverviewViewModel's key string as a Dagger Factory; get() and provide() return
 * the KeyModule's string, with checkNotNullFromProvides throwing on null. create() always returns
 * one lazily built shared instance held in InstanceHolder.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrafficOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrafficOverviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TrafficOverviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TrafficOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrafficOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
