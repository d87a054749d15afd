/*
 * Declares a Hilt entry point in the fragment component; the component injects a
 * CustomerSubscriptionOrderSummariesFragment by passing it to the single method here.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CustomerSubscriptionOrderSummariesFragment_GeneratedInjector {
  void injectCustomerSubscriptionOrderSummariesFragment(
      CustomerSubscriptionOrderSummariesFragment customerSubscriptionOrderSummariesFragment);
}
