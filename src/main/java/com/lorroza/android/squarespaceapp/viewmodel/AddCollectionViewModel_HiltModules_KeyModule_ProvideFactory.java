/*
 * Exposes the AddCollectionViewModel key string through a single stateless factory instance,
 * null-checking KeyModule's result on every get or provide call.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCollectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddCollectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddCollectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the shared instance is created once, the first time create touches INSTANCE.
   */
  private static final class InstanceHolder {
    private static final AddCollectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCollectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
