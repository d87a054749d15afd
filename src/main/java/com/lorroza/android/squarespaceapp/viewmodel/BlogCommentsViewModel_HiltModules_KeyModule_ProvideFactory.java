/*
 * Provides the BlogCommentsViewModel key string through a single stateless factory; both get and
 * provide null-check KeyModule's value before returning it.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlogCommentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BlogCommentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BlogCommentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the shared factory the first time create reads INSTANCE, and only once, through class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final BlogCommentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlogCommentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
