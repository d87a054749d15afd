/*
 * Declares the hook through which an injector fills a CustomerSubscriptionOrderSummariesActivity's
 * fields.
 */
package com.lorroza.android.commerce.ui.activity.crm;

public interface CustomerSubscriptionOrderSummariesActivity_GeneratedInjector {
  void injectCustomerSubscriptionOrderSummariesActivity(
      CustomerSubscriptionOrderSummariesActivity customerSubscriptionOrderSummariesActivity);
}
