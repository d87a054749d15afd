/*
 * Hands the KeyModule string to Dagger as a Factory<String>. Both get() and the static provide
 * route through Preconditions.checkNotNullFromProvides, which throws if the string is null. One
 * shared instance is created lazily by the nested holder.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlogManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BlogManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BlogManagerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BlogManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlogManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
