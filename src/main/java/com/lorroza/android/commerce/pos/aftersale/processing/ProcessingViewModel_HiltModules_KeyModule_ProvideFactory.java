/*
 * Exposes the ProcessingViewModel key string from KeyModule as a Dagger Factory, shared through
 * one lazily created instance.
 */
package com.lorroza.android.commerce.pos.aftersale.processing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProcessingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null, because a @Provides method
    // may not yield null.
    return Preconditions.checkNotNullFromProvides(ProcessingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProcessingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProcessingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
