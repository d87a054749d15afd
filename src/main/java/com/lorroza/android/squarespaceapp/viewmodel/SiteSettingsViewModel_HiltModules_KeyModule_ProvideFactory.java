/*
 * Exposes KeyModule.provide as a Dagger Factory of String. create returns one shared instance held
 * in InstanceHolder, which the JVM builds lazily and thread-safely on first use. provide forwards
 * to KeyModule.provide and throws if it returns null.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SiteSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SiteSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SiteSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SiteSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SiteSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
