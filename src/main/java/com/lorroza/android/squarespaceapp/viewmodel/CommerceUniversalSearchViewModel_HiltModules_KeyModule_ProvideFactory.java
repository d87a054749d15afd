/*
 * Exposes the universal search view model key as a Factory of String. provide passes
 * KeyModule.provide through a null check that throws on null.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceUniversalSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommerceUniversalSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommerceUniversalSearchViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single factory object is built once, when create first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final CommerceUniversalSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommerceUniversalSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
