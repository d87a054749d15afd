/*
 * Provides KeyModule's SiteMigrationDialogViewModel key as a Factory<String>. One shared instance
 * is created lazily through InstanceHolder, and checkNotNullFromProvides throws if the module
 * method returns null.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SiteMigrationDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SiteMigrationDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SiteMigrationDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SiteMigrationDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SiteMigrationDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
