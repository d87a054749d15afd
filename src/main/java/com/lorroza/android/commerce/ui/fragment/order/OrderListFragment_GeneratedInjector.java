/*
 * Declares the single injection entry point for OrderListFragment instances.
 */
package com.lorroza.android.commerce.ui.fragment.order;

public interface OrderListFragment_GeneratedInjector {
  void injectOrderListFragment(OrderListFragment orderListFragment);
}
