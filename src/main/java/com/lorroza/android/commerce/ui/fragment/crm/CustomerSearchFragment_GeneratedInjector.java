/*
 * Declares injection of dependencies into a CustomerSearchFragment.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

public interface CustomerSearchFragment_GeneratedInjector {
  void injectCustomerSearchFragment(CustomerSearchFragment customerSearchFragment);
}
