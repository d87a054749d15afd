/*
 * Declares the one hook through which an OrderActivityFragment receives its injected members.
 */
package com.lorroza.android.commerce.ui.fragment.order;

public interface OrderActivityFragment_GeneratedInjector {
  void injectOrderActivityFragment(OrderActivityFragment orderActivityFragment);
}
