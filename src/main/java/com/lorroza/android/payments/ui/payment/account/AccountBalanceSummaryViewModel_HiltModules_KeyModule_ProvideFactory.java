/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. create() returns one shared instance
 * held in a nested holder class, and both get() and the static provide() return the same key
 * string after a null check.
 */
package com.lorroza.android.payments.ui.payment.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountBalanceSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountBalanceSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails here.
    return Preconditions.checkNotNullFromProvides(AccountBalanceSummaryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the single instance until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final AccountBalanceSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountBalanceSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
