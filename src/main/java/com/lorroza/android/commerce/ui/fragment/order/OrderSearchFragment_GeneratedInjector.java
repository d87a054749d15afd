/*
 * Declares the one hook through which an OrderSearchFragment receives its injected members.
 */
package com.lorroza.android.commerce.ui.fragment.order;

public interface OrderSearchFragment_GeneratedInjector {
  void injectOrderSearchFragment(OrderSearchFragment orderSearchFragment);
}
