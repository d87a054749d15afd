/*
 * Declares one method that takes a PaymentDetailActivity and fills in its injected members.
 */
package com.lorroza.android.payments.ui.payment.detail;

public interface PaymentDetailActivity_GeneratedInjector {
  void injectPaymentDetailActivity(PaymentDetailActivity paymentDetailActivity);
}
