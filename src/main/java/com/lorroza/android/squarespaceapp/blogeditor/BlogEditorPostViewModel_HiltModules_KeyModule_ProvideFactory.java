/*
 * Wraps KeyModule.provide() as a Dagger Factory of String and shares one factory instance across
 * all callers.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlogEditorPostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the single instance held by InstanceHolder, which the JVM creates on first access to
   * that nested class.
   */
  public static BlogEditorPostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BlogEditorPostViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BlogEditorPostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlogEditorPostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
