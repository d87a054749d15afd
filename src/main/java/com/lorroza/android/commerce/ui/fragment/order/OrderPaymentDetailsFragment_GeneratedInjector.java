/*
 * Declares the one method that injects an OrderPaymentDetailsFragment's fields.
 */
package com.lorroza.android.commerce.ui.fragment.order;

public interface OrderPaymentDetailsFragment_GeneratedInjector {
  void injectOrderPaymentDetailsFragment(OrderPaymentDetailsFragment orderPaymentDetailsFragment);
}
