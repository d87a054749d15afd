/*
 * Exposes KeyModule's view-model key string as a Dagger factory. get and provide both read
 * KeyModule.provide and pass the value through checkNotNullFromProvides, which throws if it is
 * null. create returns one shared factory held lazily in InstanceHolder.
 */
package com.lorroza.android.commerce.pos.settings.display;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DisplaySettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DisplaySettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
