/*
 * Supplies the PreviewBarViewModel key string through one shared factory instance. get() and the
 * static provide() both return KeyModule.provide() after a not-null check.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreviewBarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PreviewBarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PreviewBarViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class creates INSTANCE on the first create() call, and class initialisation
  // guarantees it is built once.
  private static final class InstanceHolder {
    private static final PreviewBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreviewBarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
