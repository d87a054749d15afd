/*
 * Declares the hook used to inject a CustomerTagsActivity's fields.
 */
package com.lorroza.android.commerce.ui.activity.crm;

public interface CustomerTagsActivity_GeneratedInjector {
  void injectCustomerTagsActivity(CustomerTagsActivity customerTagsActivity);
}
