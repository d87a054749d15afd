/*
 * Declares the one hook through which an OrderDetailsFragment receives its injected members.
 */
package com.lorroza.android.commerce.ui.fragment.order;

public interface OrderDetailsFragment_GeneratedInjector {
  void injectOrderDetailsFragment(OrderDetailsFragment orderDetailsFragment);
}
