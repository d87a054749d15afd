/*
 * Declares one method that injects dependencies into an OrderPaymentDetailActivity.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui;

public interface OrderPaymentDetailActivity_GeneratedInjector {
  void injectOrderPaymentDetailActivity(OrderPaymentDetailActivity orderPaymentDetailActivity);
}
