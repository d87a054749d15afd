/*
 * Declares the hook used to inject a CustomerOrdersActivity's fields.
 */
package com.lorroza.android.commerce.ui.activity.crm;

public interface CustomerOrdersActivity_GeneratedInjector {
  void injectCustomerOrdersActivity(CustomerOrdersActivity customerOrdersActivity);
}
