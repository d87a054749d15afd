/*
 * Exposes the event item settings view model key as a Factory of String, and rejects a null from
 * KeyModule.provide.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventItemSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventItemSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EventItemSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single factory object. It is built once, when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final EventItemSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventItemSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
