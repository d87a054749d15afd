/*
 * Returns the AddEventItemViewModel key string from one shared, stateless factory, passing
 * KeyModule's value through a null check that throws if it is null.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddEventItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddEventItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddEventItemViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class whose initialization, triggered on the first create call, builds the single
   * factory instance exactly once.
   */
  private static final class InstanceHolder {
    private static final AddEventItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddEventItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
