/*
 * Hands the KeyModule string to Dagger as a Factory<String>. Both get() and the static provide go
 * through Preconditions.checkNotNullFromProvides, which throws if the string is null. One shared
 * instance is created lazily by the holder class.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlogPostSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BlogPostSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BlogPostSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BlogPostSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlogPostSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
