/*
 * Wraps PaymentDetailViewModel_HiltModules.KeyModule.provide() as a Factory of String. create()
 * returns one shared factory through a lazily loaded holder class, and both get() and the static
 * provide() return the key string.
 */
package com.lorroza.android.payments.ui.payment.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method throws here rather than entering the key set.
    return Preconditions.checkNotNullFromProvides(PaymentDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PaymentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
