/*
 * Exposes the sell-sheet view model key as a Factory of String. provide calls KeyModule.provide
 * and rejects a null result through checkNotNullFromProvides.
 */
package com.lorroza.android.squarespaceapp.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommerceSellSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommerceSellSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommerceSellSheetViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the single INSTANCE until create first reads it, and class
   * initialization makes that one-time build thread-safe.
   */
  private static final class InstanceHolder {
    private static final CommerceSellSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommerceSellSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
