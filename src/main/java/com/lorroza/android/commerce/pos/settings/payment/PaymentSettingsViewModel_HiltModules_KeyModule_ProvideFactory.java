/*
 * Wraps the KeyModule's class-name string as a shared Factory<String>. The value is checked
 * against null before it is returned.
 */
package com.lorroza.android.commerce.pos.settings.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // Otherwise the class-name string is returned as is.
    return Preconditions.checkNotNullFromProvides(PaymentSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PaymentSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
