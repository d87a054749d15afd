/*
 * Declares one method that injects dependencies into an OrderHistoryActivity.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui;

public interface OrderHistoryActivity_GeneratedInjector {
  void injectOrderHistoryActivity(OrderHistoryActivity orderHistoryActivity);
}
