/*
 * Declares the single hook through which a component injects the order search activity.
 */
package com.lorroza.android.commerce.ui.activity.order;

public interface OrderSearchActivity_GeneratedInjector {
  void injectOrderSearchActivity(OrderSearchActivity orderSearchActivity);
}
