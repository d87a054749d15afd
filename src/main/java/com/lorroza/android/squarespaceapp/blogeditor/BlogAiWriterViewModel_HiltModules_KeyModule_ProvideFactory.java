/*
 * Hands the view model key string from KeyModule to Dagger and checks that it is not null. The
 * factory keeps no state, so create returns one shared instance.
 */
package com.lorroza.android.squarespaceapp.blogeditor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlogAiWriterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide, so the instance and static paths yield the same string.
    return provide();
  }

  public static BlogAiWriterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, rather than letting a null key into
    // the set.
    return Preconditions.checkNotNullFromProvides(BlogAiWriterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BlogAiWriterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlogAiWriterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
