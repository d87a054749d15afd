/*
 * Supplies the EventSettingsViewModel key string to the injection graph through a stateless
 * Factory. A single instance is shared by every caller of create.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide yields null; since that method returns a literal, the result is
    // never null.
    return Preconditions.checkNotNullFromProvides(EventSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, and JVM class
   * initialization makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final EventSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
