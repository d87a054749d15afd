/*
 * Exposes the ConnectReaderViewModel key string from KeyModule.provide as a Factory<String>. Both
 * get and the static provide delegate to KeyModule.provide and pass its result through
 * Preconditions.checkNotNullFromProvides. create returns one shared instance held in
 * InstanceHolder, which the JVM initializes on first access.
 */
package com.lorroza.android.commerce.pos.onboarding.reader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConnectReaderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConnectReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectReaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
