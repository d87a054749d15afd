/*
 * Declares the hook through which an injector fills a CustomerDetailsActivity's fields.
 */
package com.lorroza.android.commerce.ui.activity.crm;

public interface CustomerDetailsActivity_GeneratedInjector {
  void injectCustomerDetailsActivity(CustomerDetailsActivity customerDetailsActivity);
}
