/*
 * Provides the RefundViewModel key string as a stateless Dagger factory. get() and provide() both
 * delegate to KeyModule.provide(), and checkNotNullFromProvides throws on a null result. create()
 * always returns the single instance held by the holder class.
 */
package com.lorroza.android.payments.ui.payment.refund;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RefundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RefundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RefundViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RefundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RefundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
