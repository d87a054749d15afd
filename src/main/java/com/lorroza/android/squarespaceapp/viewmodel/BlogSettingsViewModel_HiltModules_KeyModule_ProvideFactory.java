/*
 * Hands the KeyModule string to Dagger as a Factory<String>. Both get() and the static provide
 * pass through Preconditions.checkNotNullFromProvides, which throws on a null string. One shared
 * instance is created lazily by the nested holder.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlogSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BlogSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BlogSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BlogSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlogSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
