/*
 * Declares one method that injects dependencies into a FulfillOrderFragment.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui;

public interface FulfillOrderFragment_GeneratedInjector {
  void injectFulfillOrderFragment(FulfillOrderFragment fulfillOrderFragment);
}
