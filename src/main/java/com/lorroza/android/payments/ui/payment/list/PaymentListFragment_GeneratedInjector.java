/*
 * Declares the method a Hilt component uses to inject dependencies into an existing
 * PaymentListFragment.
 */
package com.lorroza.android.payments.ui.payment.list;

public interface PaymentListFragment_GeneratedInjector {
  void injectPaymentListFragment(PaymentListFragment paymentListFragment);
}
