/*
 * Declares one method that injects dependencies into a FulfillOrderActivity.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui;

public interface FulfillOrderActivity_GeneratedInjector {
  void injectFulfillOrderActivity(FulfillOrderActivity fulfillOrderActivity);
}
