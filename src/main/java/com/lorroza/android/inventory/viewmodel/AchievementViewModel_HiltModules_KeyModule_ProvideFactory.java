/*
 * Supplies the AchievementViewModel key string as a Dagger factory. create returns one shared
 * instance. provide calls KeyModule.provide and rejects a null result through
 * checkNotNullFromProvides.
 */
package com.lorroza.android.inventory.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AchievementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AchievementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads on first use, so the shared instance is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AchievementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AchievementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
