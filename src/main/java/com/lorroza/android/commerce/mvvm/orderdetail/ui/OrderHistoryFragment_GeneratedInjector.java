/*
 * Declares one method that injects dependencies into an OrderHistoryFragment.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui;

public interface OrderHistoryFragment_GeneratedInjector {
  void injectOrderHistoryFragment(OrderHistoryFragment orderHistoryFragment);
}
