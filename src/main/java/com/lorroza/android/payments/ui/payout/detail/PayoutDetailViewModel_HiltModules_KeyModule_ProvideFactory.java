/*
 * Exposes KeyModule's key string as a Dagger factory through one shared instance that holds no
 * state.
 */
package com.lorroza.android.payments.ui.payout.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayoutDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PayoutDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key cannot
    // reach the set.
    return Preconditions.checkNotNullFromProvides(PayoutDetailViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class creates the shared instance the first time create runs.
  private static final class InstanceHolder {
    private static final PayoutDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayoutDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
