/*
 * Exposes the WelcomeViewModel key string as a Factory<String>. Both get and the static provide
 * delegate to KeyModule.provide and pass its result through
 * Preconditions.checkNotNullFromProvides. create hands back the single instance held in
 * InstanceHolder, which the JVM initializes on first access.
 */
package com.lorroza.android.commerce.pos.onboarding.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WelcomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WelcomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WelcomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
