/*
 * Provides the view model's key string from KeyModule.provide, through one lazily created shared
 * factory. get and the static provide return the same string.
 */
package com.lorroza.android.commerce.common.viewmodel;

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
    // checkNotNullFromProvides throws NullPointerException if the module returned null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(CommerceTabTrackingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CommerceTabTrackingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommerceTabTrackingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
