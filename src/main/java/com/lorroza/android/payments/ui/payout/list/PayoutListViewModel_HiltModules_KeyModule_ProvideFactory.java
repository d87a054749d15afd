/*
 * Wraps KeyModule's list view-model key in a Dagger factory backed by one shared instance that
 * holds no state.
 */
package com.lorroza.android.payments.ui.payout.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayoutListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PayoutListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method yields null, so only a non-null key is handed on.
    return Preconditions.checkNotNullFromProvides(PayoutListViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder builds the single instance on the first call to create.
  private static final class InstanceHolder {
    private static final PayoutListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayoutListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
