/*
 * Wraps KeyModule.provide() in a Dagger Factory<String>, so the graph can supply the
 * LogoutViewModel key string.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LogoutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance, which the holder class creates lazily on first use. Sharing
    // works because the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if provide() returns null. Here provide() returns a string literal,
    // so it passes.
    return Preconditions.checkNotNullFromProvides(LogoutViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LogoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
