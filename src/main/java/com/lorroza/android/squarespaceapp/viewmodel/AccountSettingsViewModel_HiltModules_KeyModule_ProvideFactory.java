/*
 * Serves the registered key string for AccountSettingsViewModel through one shared, stateless
 * factory; get and the static provide both return KeyModule's value after a null check that throws
 * if it is null.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so the shared factory
   * is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
