/*
 * Exposes the PaymentListViewModel key as a Dagger string factory. get() and provide() both return
 * KeyModule.provide(), and checkNotNullFromProvides throws on null. create() returns one shared
 * instance from a holder class, which is initialised on first use.
 */
package com.lorroza.android.payments.ui.payment.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaymentListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PaymentListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
