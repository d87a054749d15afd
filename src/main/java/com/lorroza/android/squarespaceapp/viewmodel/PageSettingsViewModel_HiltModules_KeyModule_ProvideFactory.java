/*
 * Supplies the PageSettingsViewModel key string through one shared factory instance. Both get()
 * and the static provide() return KeyModule.provide() checked for null.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PageSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PageSettingsViewModel_HiltModules.KeyModule.provide());
  }

  // The holder idiom creates INSTANCE lazily on the first create() call, and class initialisation
  // makes that happen only once.
  private static final class InstanceHolder {
    private static final PageSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
