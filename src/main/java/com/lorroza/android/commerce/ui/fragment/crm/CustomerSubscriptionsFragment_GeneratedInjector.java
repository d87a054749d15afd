/*
 * Declares a Hilt entry point in the fragment component, through which that component injects a
 * CustomerSubscriptionsFragment.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CustomerSubscriptionsFragment_GeneratedInjector {
  void injectCustomerSubscriptionsFragment(CustomerSubscriptionsFragment customerSubscriptionsFragment);
}
