/*
 * Declares the injection method that a Hilt component implements to fill a
 * PaymentSettingsFragment's fields.
 */
package com.lorroza.android.commerce.pos.settings.payment;

public interface PaymentSettingsFragment_GeneratedInjector {
  void injectPaymentSettingsFragment(PaymentSettingsFragment paymentSettingsFragment);
}
