/*
 * Supplies the LinkSettingsViewModel key string to the injector. create returns one shared factory
 * held in a nested holder class, and get and provide call KeyModule.provide, throwing
 * NullPointerException if it returns null.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LinkSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LinkSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on first use of create, so INSTANCE is built lazily and
   * exactly once without explicit locking.
   */
  private static final class InstanceHolder {
    private static final LinkSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinkSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
