/*
 * Exposes KeyModule.provide() as a Dagger Factory of String and shares one factory instance.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlogEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the shared instance, which the holder class creates lazily on its first use.
   */
  public static BlogEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Passes the key through checkNotNullFromProvides, so a null from the module throws instead of
   * being returned.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BlogEditorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BlogEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlogEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
