/*
 * Hilt entry point installed in the fragment component, through which Hilt injects the bus, order
 * presenter, preferences and tracker into CustomerOrdersFragment.
 */
package com.lorroza.android.commerce.ui.fragment.crm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomerOrdersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CustomerOrdersFragment_GeneratedInjector {
  void injectCustomerOrdersFragment(CustomerOrdersFragment customerOrdersFragment);
}
