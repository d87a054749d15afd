/*
 * Turns MarketingDialogViewModel's KeyModule.provide into a Factory<String>. Both get and the
 * static provide return the key, and create hands out a single shared factory.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketingDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarketingDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Null results from the provider method are rejected with an exception.
    return Preconditions.checkNotNullFromProvides(MarketingDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MarketingDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarketingDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
