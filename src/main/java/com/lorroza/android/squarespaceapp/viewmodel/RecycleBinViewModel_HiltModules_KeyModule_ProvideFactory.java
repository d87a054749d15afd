/*
 * Exposes KeyModule's RecycleBinViewModel key as a Factory<String> through a single lazily created
 * instance held in InstanceHolder. provide routes the module result through
 * checkNotNullFromProvides, which throws if the key is null.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecycleBinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecycleBinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RecycleBinViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RecycleBinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecycleBinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
