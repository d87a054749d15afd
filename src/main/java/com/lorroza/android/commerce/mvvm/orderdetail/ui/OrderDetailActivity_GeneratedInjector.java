/*
 * Declares one method that injects dependencies into an OrderDetailActivity.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui;

public interface OrderDetailActivity_GeneratedInjector {
  void injectOrderDetailActivity(OrderDetailActivity orderDetailActivity);
}
