/*
 * Exposes KeyModule.provide as a Dagger Factory<String>. Both get and the static provide yield the
 * MainNavigationViewModel key, and create returns one shared factory instance.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainNavigationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainNavigationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provider method ever returns null.
    return Preconditions.checkNotNullFromProvides(MainNavigationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds INSTANCE only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final MainNavigationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainNavigationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
