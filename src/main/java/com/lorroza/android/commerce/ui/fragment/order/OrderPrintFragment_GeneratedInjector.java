/*
 * Declares the one method that injects an OrderPrintFragment's fields.
 */
package com.lorroza.android.commerce.ui.fragment.order;

public interface OrderPrintFragment_GeneratedInjector {
  void injectOrderPrintFragment(OrderPrintFragment orderPrintFragment);
}
