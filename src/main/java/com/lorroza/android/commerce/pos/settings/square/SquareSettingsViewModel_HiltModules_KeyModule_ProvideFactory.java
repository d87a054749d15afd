/*
 * Hands the key string from KeyModule.provide() to Dagger as a Factory<String>. create always
 * returns one shared instance held in InstanceHolder. provide() wraps the value in a not-null
 * check, so a null key fails when it is provided.
 */
package com.lorroza.android.commerce.pos.settings.square;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SquareSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SquareSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SquareSettingsViewModel_HiltModules.KeyModule.provide());
  }

  // Java loads this holder class on first use, so the single instance is built lazily on the first
  // create() and made safely visible to all threads.
  private static final class InstanceHolder {
    private static final SquareSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SquareSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
