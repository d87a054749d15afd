/*
 * Dagger Factory<String> that supplies the view-model key string from KeyModule.provide. provide
 * passes that value through Preconditions.checkNotNullFromProvides so a null is rejected. create
 * always returns the single instance held in InstanceHolder.
 */
package com.lorroza.android.commerce.common.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceTabTrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommerceTabTrackingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommerceTabTrackingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CommerceTabTrackingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommerceTabTrackingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
