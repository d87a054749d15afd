/*
 * Declares the single injection entry point for OrderCompleteFragment instances.
 */
package com.lorroza.android.commerce.ui.fragment.order;

public interface OrderCompleteFragment_GeneratedInjector {
  void injectOrderCompleteFragment(OrderCompleteFragment orderCompleteFragment);
}
