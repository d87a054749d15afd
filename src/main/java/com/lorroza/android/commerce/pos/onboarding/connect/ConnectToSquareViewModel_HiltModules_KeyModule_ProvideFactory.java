/*
 * Wraps KeyModule.provide() for ConnectToSquareViewModel as a Factory<String>. create() hands out
 * the single instance held by InstanceHolder, and both get() and the static provide() return the
 * key string after Preconditions.checkNotNullFromProvides, which throws if it is null.
 */
package com.lorroza.android.commerce.pos.onboarding.connect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectToSquareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectToSquareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConnectToSquareViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConnectToSquareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectToSquareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
