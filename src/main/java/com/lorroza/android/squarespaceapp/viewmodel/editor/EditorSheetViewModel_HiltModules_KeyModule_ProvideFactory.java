/*
 * Exposes KeyModule.provide() as a Dagger factory for the view model's key string. It uses one
 * shared instance because the factory holds no state.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditorSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditorSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so the key set never
    // receives a null entry.
    return Preconditions.checkNotNullFromProvides(EditorSheetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditorSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditorSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
