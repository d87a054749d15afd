/*
 * Declares one method that injects dependencies into an OrderDetailFragment.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui;

public interface OrderDetailFragment_GeneratedInjector {
  void injectOrderDetailFragment(OrderDetailFragment orderDetailFragment);
}
