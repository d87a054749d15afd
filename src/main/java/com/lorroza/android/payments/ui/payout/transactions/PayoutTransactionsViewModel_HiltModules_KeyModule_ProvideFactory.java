/*
 * Serves KeyModule's transactions view-model key as a Dagger factory, using one shared instance
 * that holds no state.
 */
package com.lorroza.android.payments.ui.payout.transactions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayoutTransactionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PayoutTransactionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception when the module method returns null, so the key set never receives a
    // null.
    return Preconditions.checkNotNullFromProvides(PayoutTransactionsViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class creates the instance on the first call to create.
  private static final class InstanceHolder {
    private static final PayoutTransactionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayoutTransactionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
