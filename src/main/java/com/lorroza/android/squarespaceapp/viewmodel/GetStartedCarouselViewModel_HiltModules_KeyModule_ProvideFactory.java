/*
 * Exposes the GetStartedCarouselViewModel key string as a Factory: get() and the static provide()
 * both call KeyModule.provide(), and create() returns one shared instance from a holder class
 * initialized on first use.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetStartedCarouselViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GetStartedCarouselViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(GetStartedCarouselViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GetStartedCarouselViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetStartedCarouselViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
