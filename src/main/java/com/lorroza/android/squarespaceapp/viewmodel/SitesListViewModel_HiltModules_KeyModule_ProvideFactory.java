/*
 * Dagger Factory of String that wraps KeyModule.provide for SitesListViewModel. create hands back
 * a single instance from the InstanceHolder idiom, created on first use under the JVM's class
 * initialization lock. provide throws if the module returns null.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SitesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SitesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SitesListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SitesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SitesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
