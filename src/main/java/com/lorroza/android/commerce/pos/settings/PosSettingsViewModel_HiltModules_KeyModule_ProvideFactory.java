/*
 * Wraps KeyModule.provide in a Dagger factory. create returns one shared instance kept in a holder
 * class, and get and provide return the key string after a null check.
 */
package com.lorroza.android.commerce.pos.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PosSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PosSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PosSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on the first create call, so the single instance is built
   * lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final PosSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PosSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
