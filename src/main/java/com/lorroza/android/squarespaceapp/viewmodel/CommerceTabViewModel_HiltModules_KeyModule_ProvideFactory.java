/*
 * Exposes the tab view model key as a Factory of String. provide delegates to KeyModule.provide
 * and throws if it returns null.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommerceTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommerceTabViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily holds the single factory object. Class initialization builds it once, on the first
   * create call.
   */
  private static final class InstanceHolder {
    private static final CommerceTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommerceTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
