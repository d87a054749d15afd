package com.lorroza.android.commerce.ui.activity.crm;

/**
 * Declares the method a component calls to inject a CustomerNotesActivity.
 */
public interface CustomerNotesActivity_GeneratedInjector {
  void injectCustomerNotesActivity(CustomerNotesActivity customerNotesActivity);
}
