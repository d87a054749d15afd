/*
 * Supplies the key string for the suggested-actions view model as a Dagger Factory; get() and the
 * static provide() both return the KeyModule's string, and create() returns one shared instance
 * because the factory keeps no state.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuggestedActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SuggestedActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the key set.
    return Preconditions.checkNotNullFromProvides(SuggestedActionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SuggestedActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuggestedActionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
